/*
 * Holds the views of one cover cell, passed in already found: the cover image, the image behind it
 * and a view that marks selection. getRoot returns the ConstraintLayout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The views of list_item_category_cover that CategoryCoverItem binds. */
public final class CategoryCoverBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView imageCategoryCover;
    public final ImageView imageCategoryCoverBackground;
    /**
     * The selection marker is typed as a plain View, so any view class in the layout fits it.
     */
    public final View viewCategoryCoverSelect;

    public CategoryCoverBinding(ConstraintLayout root, ImageView imageCategoryCover, ImageView imageCategoryCoverBackground,
            View viewCategoryCoverSelect) {
        this.root = root;
        this.imageCategoryCover = imageCategoryCover;
        this.imageCategoryCoverBackground = imageCategoryCoverBackground;
        this.viewCategoryCoverSelect = viewCategoryCoverSelect;
    }

    /**
     * The declared return type is View though the field is a ConstraintLayout; callers that need
     * the layout type read root.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
