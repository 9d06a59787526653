/*
 * View binding for a FrameLayout that holds one ImageView; getRoot returns the frame.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class StickerItemBinding2 implements androidx.viewbinding.ViewBinding {
    public final FrameLayout root;

    public final ImageView imageView;

    @Override
    public View getRoot() {
        return root;
    }

    public StickerItemBinding2(FrameLayout frameLayout, ImageView imageView) {
        this.root = frameLayout;
        this.imageView = imageView;
    }
}
