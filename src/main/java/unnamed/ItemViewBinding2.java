/*
 * View binding for an item layout with two construction forms, told apart by type: 0 for a layout
 * with a button and an animation, 1 for a layout holding a RecyclerView. The fields typed Object
 * hold a different view class in each form, so callers must cast them according to type.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public final class ItemViewBinding2 implements ViewHolder {
    public final int type;
    public final ConstraintLayout rootLayout;
    public final Object button;
    public final ImageView imageView;
    public final Object previewImage;
    public final Object container;
    public final TextView titleText;
    public final TextView subtitleText;
    public final Object animation;

    /**
     * Keeps previewImage2 as previewImage; the second and fifth ImageView parameters are not
     * stored.
     */
    public ItemViewBinding2(ConstraintLayout rootLayout, ImageView previewImage, Button button, ImageView imageView, ImageView extraImage, ImageView previewImage2, ConstraintLayout container, TextView titleText, TextView subtitleText, LottieAnimationView animation) {
        this.type = 0;
        this.rootLayout = rootLayout;
        this.button = button;
        this.imageView = imageView;
        this.previewImage = previewImage2;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.animation = animation;
    }

    /**
     * Both branches return rootLayout, so the result never depends on type.
     */
    public ConstraintLayout getRootLayout() {
        switch (this.type) {
            default:
                return this.rootLayout;
            case 0:
                return this.rootLayout;
        }
    }

    /**
     * Delegates to getRootLayout for either type to satisfy ViewHolder.
     */
    @Override
    public View getRoot() {
        switch (this.type) {
            case 0:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    /**
     * Puts the RecyclerView in container and plain Views in previewImage, button and animation;
     * the previewImage and textView parameters are not stored.
     */
    public ItemViewBinding2(ConstraintLayout constraintLayout, ImageView previewImage, ImageView imageView, RecyclerView recyclerView, TextView titleText, TextView subtitleText, TextView textView, View view, View view2, View view3) {
        this.type = 1;
        this.rootLayout = constraintLayout;
        this.imageView = imageView;
        this.container = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.previewImage = view;
        this.button = view2;
        this.animation = view3;
    }
}
