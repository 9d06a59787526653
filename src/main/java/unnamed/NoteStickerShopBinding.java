package unnamed;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/** The note sticker shop's views (activity_note_sticker_shop): back, banner, top art, packs and categories. */
public final class NoteStickerShopBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView btnBack;
    public final ShapeableImageView imageBanner;
    public final ImageView imageTop;
    public final RecyclerView list;
    public final RecyclerView listCategory;

    public NoteStickerShopBinding(ConstraintLayout root, ImageView btnBack, ShapeableImageView imageBanner,
            ImageView imageTop, RecyclerView list, RecyclerView listCategory) {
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
