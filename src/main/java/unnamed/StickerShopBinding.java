/*
 * Keeps six views of the shop screen in final public fields, set once by the constructor. getRoot
 * returns the root as a ConstraintLayout rather than the plain View that ViewBinding declares, so
 * callers get it without a cast.
 */
package unnamed;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding of activity_work_sticker_shop: back button, banner, top image, the sticker packages'
 * list and the categories' list.
 */
public final class StickerShopBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView btnBack;
    public final ShapeableImageView imageBanner;
    public final ImageView imageTop;
    public final RecyclerView list;
    public final RecyclerView listCategory;

    /**
     * Arguments are stored as given, with no null checks.
     */
    public StickerShopBinding(ConstraintLayout root, ImageView btnBack, ShapeableImageView imageBanner, ImageView imageTop,
                              RecyclerView list, RecyclerView listCategory) {
        this.root = root;
        this.btnBack = btnBack;
        this.imageBanner = imageBanner;
        this.imageTop = imageTop;
        this.list = list;
        this.listCategory = listCategory;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
