/*
 * Holds six views of a timer style device entry, all passed in by the caller, so the card, its two
 * pictures, the lock badge and the overlay can be set by field. getRoot returns the same layout as
 * root.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/** Binding of list_item_timer_style_device, the style list's own-picture entry (TimerStyleDeviceItem). */
public final class ListItemTimerStyleDeviceBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialCardView cardTimerStyleItem;
    public final ImageView imageTimerStyleItemBackground;
    public final ImageView imageTimerStyleItemDevice;
    public final ImageView imageTimerStyleLock;
    public final View viewTimerStyleItemDeviceOverlay;

    /**
     * Stores the arguments in order, without checks. Three ImageViews come in a row, so their
     * order at the call site decides which field gets which view.
     */
    public ListItemTimerStyleDeviceBinding(ConstraintLayout root, MaterialCardView cardTimerStyleItem,
            ImageView imageTimerStyleItemBackground, ImageView imageTimerStyleItemDevice, ImageView imageTimerStyleLock,
            View viewTimerStyleItemDeviceOverlay) {
        this.root = root;
        this.cardTimerStyleItem = cardTimerStyleItem;
        this.imageTimerStyleItemBackground = imageTimerStyleItemBackground;
        this.imageTimerStyleItemDevice = imageTimerStyleItemDevice;
        this.imageTimerStyleLock = imageTimerStyleLock;
        this.viewTimerStyleItemDeviceOverlay = viewTimerStyleItemDeviceOverlay;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
