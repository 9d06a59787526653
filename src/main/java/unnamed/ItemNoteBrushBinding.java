package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * The binding of list_item_note_brush: a card with the item's image and its lock badge. Both the
 * brush row (NoteBrushAdapter) and the background row (NoteBackgroundAdapter) inflate it; variant
 * says which of the two built it.
 */
public final class ItemNoteBrushBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialCardView card;
    public final ImageView image;
    public final ImageView imageLock;
    public final int variant;

    public ItemNoteBrushBinding(ConstraintLayout root, MaterialCardView card, ImageView image, ImageView imageLock, int variant) {
        this.root = root;
        this.card = card;
        this.image = image;
        this.imageLock = imageLock;
        this.variant = variant;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
