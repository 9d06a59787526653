/*
 * Click listener on the timer style screen that writes a fixed color value into the fragment view
 * model's selectedIndex: action 0 stores -1, and every other action stores -16777216.
 */
package unnamed;

import android.view.View;

import com.dornenex.toxx.app.timer.style.TimerStyleFragment;

import kotlin.jvm.internal.Intrinsics;
public final class TimerColorClickListener implements View.OnClickListener {
    public final int action;
    public final TimerStyleFragment fragment;

    @Override
    public final void onClick(View view) {
        // Only action 0 is distinct; any other value behaves as the black option.
        switch (this.action) {
            case 0:
                TimerStyleFragment timerStyleFragment = this.fragment;
                int i = TimerStyleFragment.initMarker;
                // Throws before the view model is touched if the fragment is null.
                Intrinsics.checkNotNullParameter(timerStyleFragment, "this$0");
                // white
                timerStyleFragment.getViewModel().selectedIndex.setValue(-1);
                break;
            default:
                TimerStyleFragment timerStyleFragment2 = this.fragment;
                int i2 = TimerStyleFragment.initMarker;
                Intrinsics.checkNotNullParameter(timerStyleFragment2, "this$0");
                // black
                timerStyleFragment2.getViewModel().selectedIndex.setValue(-16777216);
                break;
        }
    }

    public TimerColorClickListener(TimerStyleFragment timerStyleFragment, int i) {
        this.action = i;
        this.fragment = timerStyleFragment;
    }
}
