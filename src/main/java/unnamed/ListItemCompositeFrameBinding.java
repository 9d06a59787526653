/*
 * Holds nine views of a composite frame row, received already found, for code that sets the
 * frame's images, dots, badge and outline. Nothing here inflates or changes them, and getRoot
 * returns the same layout as the root field.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of list_item_composite_frame: a frame of several items, its image, the cycle mark and
 * three dots shown while selected, its badge and its outline.
 */
public final class ListItemCompositeFrameBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView imageCompositeFrameCycle;
    public final ImageView imageCompositeFrameDot1;
    public final ImageView imageCompositeFrameDot2;
    public final ImageView imageCompositeFrameDot3;
    public final ImageView imageCompositeFrameItem;
    public final ImageView imageCompositeFrameItemBackground;
    public final ImageView imageFrameItemPro;
    public final View viewCompositeFrameItemSelectOutline;

    /**
     * Assigns the arguments to fields in order, without checks. Seven of the nine are ImageViews,
     * so the call site must keep this exact order (cycle, three dots, item, background, badge), or
     * views are silently crossed.
     */
    public ListItemCompositeFrameBinding(ConstraintLayout root, ImageView imageCompositeFrameCycle,
                                         ImageView imageCompositeFrameDot1, ImageView imageCompositeFrameDot2,
                                         ImageView imageCompositeFrameDot3, ImageView imageCompositeFrameItem,
                                         ImageView imageCompositeFrameItemBackground, ImageView imageFrameItemPro,
                                         View viewCompositeFrameItemSelectOutline) {
        this.root = root;
        this.imageCompositeFrameCycle = imageCompositeFrameCycle;
        this.imageCompositeFrameDot1 = imageCompositeFrameDot1;
        this.imageCompositeFrameDot2 = imageCompositeFrameDot2;
        this.imageCompositeFrameDot3 = imageCompositeFrameDot3;
        this.imageCompositeFrameItem = imageCompositeFrameItem;
        this.imageCompositeFrameItemBackground = imageCompositeFrameItemBackground;
        this.imageFrameItemPro = imageFrameItemPro;
        this.viewCompositeFrameItemSelectOutline = viewCompositeFrameItemSelectOutline;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout calls
     * without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
