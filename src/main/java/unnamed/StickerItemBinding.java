package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * The binding of list_item_note_sticker (StickerNoteAdapter's row): a sticker's preview in a card whose stroke
 * marks the selected one.
 */
public final class StickerItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialCardView card;
    public final ImageView image;

    public StickerItemBinding(ConstraintLayout root, MaterialCardView card, ImageView image) {
        this.root = root;
        this.card = card;
        this.image = image;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
