/*
 * Gives an item direct field access to the six views of a device category cover row. The caller
 * builds the binding with views it has already found, and getRoot hands back the top layout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The views of list_item_category_cover_device that DeviceCategoryCoverItem binds. */
public final class ListItemCategoryCoverDeviceBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView imageCategoryCoverBackground;
    public final ImageView imageCategoryCoverCategory;
    public final ImageView imageCategoryCoverCategoryAdd;
    public final ImageView imageCategoryCoverCategoryLock;
    public final View viewCategoryCoverCategoryImageOverlay;

    /**
     * Stores each argument as passed, with no lookup or null check. Four ImageView arguments come
     * in a row, so a swapped pair still compiles and binds the wrong image.
     */
    public ListItemCategoryCoverDeviceBinding(ConstraintLayout root, ImageView imageCategoryCoverBackground,
            ImageView imageCategoryCoverCategory, ImageView imageCategoryCoverCategoryAdd,
            ImageView imageCategoryCoverCategoryLock, View viewCategoryCoverCategoryImageOverlay) {
        this.root = root;
        this.imageCategoryCoverBackground = imageCategoryCoverBackground;
        this.imageCategoryCoverCategory = imageCategoryCoverCategory;
        this.imageCategoryCoverCategoryAdd = imageCategoryCoverCategoryAdd;
        this.imageCategoryCoverCategoryLock = imageCategoryCoverCategoryLock;
        this.viewCategoryCoverCategoryImageOverlay = viewCategoryCoverCategoryImageOverlay;
    }

    /**
     * The return type is View, so callers that need the ConstraintLayout type read the root field
     * instead.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
