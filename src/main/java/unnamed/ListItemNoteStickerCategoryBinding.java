/*
 * Holds the three views of a sticker category row, handed in already resolved. getRoot returns the
 * same layout as root, typed as ConstraintLayout.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The binding of list_item_note_sticker_category (StickerCategoryAdapter's row): the category's name and
 * its lock badge.
 */
public final class ListItemNoteStickerCategoryBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView imageLock;
    public final TextView text;

    /**
     * Stores the arguments unchecked, so a null passed here shows up only when a caller touches
     * that field.
     */
    public ListItemNoteStickerCategoryBinding(ConstraintLayout root, ImageView imageLock, TextView text) {
        this.root = root;
        this.imageLock = imageLock;
        this.text = text;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
