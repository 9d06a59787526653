/*
 * Handles two buttons of TimerListFragment, chosen by mode. Mode 0 logs a countdown click event,
 * navigates to the timer editor and then asks the view model to prepare a new timer. Any other
 * mode flips the pref_timer_grid_view preference.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import com.dornenex.toxx.R;
import com.dornenex.toxx.app.timer.list.TimerListFragment;

import kotlin.jvm.internal.Intrinsics;
public final class TimerListClickListener implements View.OnClickListener {
    /**
     * 0 selects the new-countdown action; every other value selects the layout toggle.
     */
    public final int mode;
    public final TimerListFragment fragment;

    public TimerListClickListener(final TimerListFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0: {
                TimerListFragment fragment = this.fragment;
                Analytics.Companion.tracker.logEvent("function_click", "countdown");
                NavigationUtils.navigateSafely(ViewExtensions.findNavController(fragment), R.id.dest_timer_edit);
                fragment.getViewModel().prepareNew();
                return;
            }
            default: {
                TimerListFragment fragment = this.fragment;
                // Toggles between the grid and the list layout
                SharedPreferences.Editor editor = fragment.getPreferences().edit();
                Intrinsics.checkNotNullExpressionValue(editor, "editor");
                // Reads the stored value and writes its negation; the default is false, so the
                // first tap stores true. apply() writes asynchronously.
                editor.putBoolean("pref_timer_grid_view", !fragment.getPreferences().getBoolean("pref_timer_grid_view", false));
                editor.apply();
                return;
            }
        }
    }
}
