/*
 * Preference listener that keeps the timer list in step with the grid-view setting. The fragment,
 * its binding, the item adapter and the click and long-press callbacks are captured at
 * construction and reused on every change. Only a change to the pref_timer_grid_view key has an
 * effect: it refreshes the toggle icon and then resubmits the list through the fragment's
 * companion helpers.
 */
package unnamed;

import android.content.SharedPreferences;

import com.dornenex.toxx.app.timer.databinding.FragmentTimerListBinding;
import com.dornenex.toxx.app.timer.list.TimerListFragment;

import com.mikepenz.fastadapter.adapters.ItemAdapter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
public final class TimerGridPrefListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final TimerListFragment fragment;
    public final FragmentTimerListBinding binding;
    public final ItemAdapter itemAdapter;
    public final Function1 onItemClick;
    public final Function1 onLongPress;

    public TimerGridPrefListener(
            final TimerListFragment fragment,
            FragmentTimerListBinding binding,
            ItemAdapter itemAdapter,
            Function1 onItemClick,
            Function1 onLongPress) {
        this.fragment = fragment;
        this.binding = binding;
        this.itemAdapter = itemAdapter;
        this.onItemClick = onItemClick;
        this.onLongPress = onLongPress;
    }

    @Override
    public final void onSharedPreferenceChanged(final SharedPreferences pref, String key) {
        final TimerListFragment fragment = TimerGridPrefListener.this.fragment;
        final FragmentTimerListBinding binding = TimerGridPrefListener.this.binding;
        final ItemAdapter itemAdapter = TimerGridPrefListener.this.itemAdapter;
        final Function1 onItemClick = TimerGridPrefListener.this.onItemClick;
        final Function1 onLongPress = TimerGridPrefListener.this.onLongPress;
        int defaultIndex = TimerListFragment.DEFAULT_INDEX;
        // These checks throw if any captured reference is null, before the key is examined.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$binding");
        Intrinsics.checkNotNullParameter(itemAdapter, "$itemAdapter");
        Intrinsics.checkNotNullParameter(onItemClick, "$onItemClick");
        Intrinsics.checkNotNullParameter(onLongPress, "$onLongPress");
        // areEqual tolerates a null key, which simply does not match, so changes to other keys
        // fall through without work.
        if (Intrinsics.areEqual(key, "pref_timer_grid_view")) {
            TimerListFragment.Companion.updateViewToggleIcon(fragment, binding);
            // The click and long-press callbacks are passed unchanged to submitTimerList on every
            // matching change.
            TimerListFragment.Companion.submitTimerList(fragment, itemAdapter, onItemClick, onLongPress);
        }
    }
}
