package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * The binding of list_item_note_text_font (StickerAdapter's row): a text font's preview in a card stroked
 * when current, its lock badge, and the download progress over a background shown while it is selected.
 */
public final class ListItemNoteTextFontBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialCardView card;
    public final ImageView image;
    public final ImageView imageLock;
    public final CircularProgressIndicator progress;
    public final View viewProgressBackground;

    public ListItemNoteTextFontBinding(ConstraintLayout root, MaterialCardView card, ImageView image, ImageView imageLock,
                                       CircularProgressIndicator progress, View viewProgressBackground) {
        this.root = root;
        this.card = card;
        this.image = image;
        this.imageLock = imageLock;
        this.progress = progress;
        this.viewProgressBackground = viewProgressBackground;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
