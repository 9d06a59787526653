/*
 * Binding that holds a thumbnail's ConstraintLayout root and its two image views, imageView and
 * badgeView; getRoot returns the layout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ThumbnailBinding implements ViewHolder {

    public final ConstraintLayout rootLayout;


    public final ImageView imageView;


    public final ImageView badgeView;

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public ThumbnailBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2) {
        this.rootLayout = constraintLayout;
        this.imageView = imageView;
        this.badgeView = imageView2;
    }

}
