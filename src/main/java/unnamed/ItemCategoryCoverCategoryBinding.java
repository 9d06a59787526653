/*
 * Holds seven views of one category cover cell so the item can set them without looking them up.
 * The constructor stores each view as given, and getRoot returns the root layout.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The views of list_item_category_cover_category that CategoryCoverCategoryItem binds. */
public final class ItemCategoryCoverCategoryBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * The background and the category picture are separate views, so each can be loaded on its
     * own.
     */
    public final ImageView imageCategoryCoverBackground;
    public final ImageView imageCategoryCoverCategory;
    /**
     * The lock badge is a view of its own, apart from the category picture.
     */
    public final ImageView imageCategoryCoverCategoryLock;
    /**
     * There are three indicator views: a FrameLayout, a LinearLayout for the multiple indicator
     * and an ImageView for the single one, each reachable on its own.
     */
    public final FrameLayout layoutCategoryCoverCategoryIndicator;
    public final LinearLayout viewCategoryCoverCategoryMultipleIndicator;
    public final ImageView viewCategoryCoverCategorySingleIndicator;

    public ItemCategoryCoverCategoryBinding(ConstraintLayout root, ImageView imageCategoryCoverBackground,
            ImageView imageCategoryCoverCategory, ImageView imageCategoryCoverCategoryLock,
            FrameLayout layoutCategoryCoverCategoryIndicator, LinearLayout viewCategoryCoverCategoryMultipleIndicator,
            ImageView viewCategoryCoverCategorySingleIndicator) {
        this.root = root;
        this.imageCategoryCoverBackground = imageCategoryCoverBackground;
        this.imageCategoryCoverCategory = imageCategoryCoverCategory;
        this.imageCategoryCoverCategoryLock = imageCategoryCoverCategoryLock;
        this.layoutCategoryCoverCategoryIndicator = layoutCategoryCoverCategoryIndicator;
        this.viewCategoryCoverCategoryMultipleIndicator = viewCategoryCoverCategoryMultipleIndicator;
        this.viewCategoryCoverCategorySingleIndicator = viewCategoryCoverCategorySingleIndicator;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
