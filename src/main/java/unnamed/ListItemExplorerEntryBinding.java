/*
 * Keeps four views of an explorer entry row, passed in by the caller, so the card and its two
 * images can be reached by field.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of list_item_explorer_entry, as ExplorerEntryItem looks them up.
 */
public final class ListItemExplorerEntryBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialCardView card;
    public final ImageView image;
    public final ImageView imageBg;

    public ListItemExplorerEntryBinding(ConstraintLayout root, MaterialCardView card, ImageView image, ImageView imageBg) {
        this.root = root;
        this.card = card;
        this.image = image;
        this.imageBg = imageBg;
    }

    /**
     * Returns the layout typed only as View; use the root field when the ConstraintLayout type is
     * needed.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
