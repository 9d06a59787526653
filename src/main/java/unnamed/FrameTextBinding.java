/*
 * Holds the views of a layout made of a frame, a divider and a text view, with the frame as the
 * binding's root view.
 */
package unnamed;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class FrameTextBinding implements ViewBinding {
    public final FrameLayout frame;
    public final View divider;
    public final TextView textView;

    public FrameTextBinding(FrameLayout frame, View d, TextView t) {
        this.frame = frame;
        this.divider = d;
        this.textView = t;
    }

    @Override
    public View getRoot() {
        return frame;
    }
}
