/*
 * View binding for a layout with a constraint-layout root and a timer view, tagged with an integer
 * layout type.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.dornenex.toxx.app.timer.TimerDelegateView;

public final class TimerViewBinding implements ViewBinding {
    public final int type;
    public final ConstraintLayout root;
    public final TimerDelegateView timerView;

    public TimerViewBinding(ConstraintLayout root, ImageView imgView, TimerDelegateView v, int type) {
        this.type = type;
        // Both branches store the same root and timer view, and the final fields are assigned on
        // every path.
        if (type != 1) {
            this.root = root;
            this.timerView = v;
            return;
        }
        this.root = root;
        this.timerView = v;
    }

    @Override
    public View getRoot() {
        // Every type, including 0, returns the same root layout.
        switch (type) {
            case 0:
                return this.root;
            default:
                return root;

        }
    }
}
