/*
 * Holds one frame list item's views: the frame image over a background image, a badge image, and
 * two views that mark selection. The constructor stores each view it receives. getRoot returns the
 * ConstraintLayout passed first, typed as ConstraintLayout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of list_item_frame: a frame's image, its background, its badge and its selection marks. */
public final class FrameItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView imageFrameItem;
    public final ImageView imageFrameItemBackground;
    public final ImageView imageFrameItemPro;
    /**
     * The selection indicator is an ImageView, but the outline next to it is a plain View. Only
     * the indicator can take an image drawable directly.
     */
    public final ImageView viewFrameItemSelectIndicator;
    public final View viewFrameItemSelectOutline;

    public FrameItemBinding(ConstraintLayout root, ImageView imageFrameItem, ImageView imageFrameItemBackground,
                            ImageView imageFrameItemPro, ImageView viewFrameItemSelectIndicator, View viewFrameItemSelectOutline) {
        this.root = root;
        this.imageFrameItem = imageFrameItem;
        this.imageFrameItemBackground = imageFrameItemBackground;
        this.imageFrameItemPro = imageFrameItemPro;
        this.viewFrameItemSelectIndicator = viewFrameItemSelectIndicator;
        this.viewFrameItemSelectOutline = viewFrameItemSelectOutline;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
