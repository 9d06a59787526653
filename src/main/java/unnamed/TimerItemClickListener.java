/*
 * Handles a click on a timer row in the list screen, choosing its behaviour by the mode given at
 * construction. Both branches find the clicked item through the FastAdapter kept as a tag on the
 * row view and the holder's binding adapter position, and act only if that item is a TimerItem.
 * Mode 0 records an analytics click, navigates to the timer edit destination and tells the view
 * model an edit began; any other mode records the same click, sets the fragment's gridViewEnabled
 * flag and launches a TimerPinCoroutine for the timer.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.toxx.R;
import com.dornenex.toxx.app.timer.edit.TimerEditFragment;
import com.dornenex.toxx.app.timer.list.TimerListFragment;

import java.util.Objects;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
public final class TimerItemClickListener implements View.OnClickListener {
    /**
     * 0 selects the edit branch; every other value selects the pin branch.
     */
    public final int mode;
    public final TimerListFragment fragment;
    public final RecyclerView.ViewHolder viewHolder;

    public TimerItemClickListener(RecyclerView.ViewHolder holder, TimerListFragment listFragment, int mode) {
        this.mode = mode;
        this.viewHolder = holder;
        this.fragment = listFragment;
    }

    @Override 
    public final void onClick(View view) {
        int i = this.mode;
        int hasPosition = 0;
        BaseTimerItem item = null;
        switch (i) {
            case 0:
                RecyclerView.ViewHolder holder = this.viewHolder;
                TimerListFragment listFragment = this.fragment;
                Intrinsics.checkNotNullParameter(holder, "$viewHolder");
                Intrinsics.checkNotNullParameter(listFragment, "this$0");
                View itemView = holder.itemView;
                // The adapter is read from the row's tag under R.id.fastadapter_item_adapter; a
                // missing or non-FastAdapter tag leaves listItem null, so the click is ignored.
                Object tag = itemView == null ? null : itemView.getTag(R.id.fastadapter_item_adapter);
                IItem listItem = null;
                FastAdapter reference = tag instanceof FastAdapter ? (FastAdapter) tag : null;
                if (reference != null) {
                    // RecyclerView reports -1 (NO_POSITION) while the holder is unbound or its
                    // adapter update is pending, so a click in that window finds no item.
                    Integer position = Integer.valueOf(holder.getBindingAdapterPosition());
                    // A value of -1 from holder.getBindingAdapterPosition() is treated as no position, and no item is
                    // looked up.
                    position = position.intValue() != -1 ? position : null;
                    if (position != null) {
                        listItem = reference.getItem(position.intValue());
                    }
                }
                // Only TimerItem rows are acted on; other item types from the same adapter fall
                // through to the plain return below.
                if (listItem instanceof TimerItem) {
                    item = (TimerItem) listItem;
                }
                if (item != null) {
                    int defaultIndex = TimerListFragment.DEFAULT_INDEX;
                    int state = AnalyticsEvents.STATE;
                    ((AnalyticsEvents.Tracker) null).INSTANCE.track("function_click", "countdown");
                    // Edit arguments carry the timer id, -1 and false; the NavOptions apply the
                    // navigation library's default enter, exit, pop-enter and pop-exit animations.
                    NavHostFragment.findNavController(listFragment).navigate(R.id.dest_timer_edit, TimerEditFragment.Companion.createArgs(item.timer.id, -1, false), new androidx.navigation.NavOptions(false, -1, false, R.anim.nav_default_enter_anim, R.anim.nav_default_exit_anim, R.anim.nav_default_pop_enter_anim, R.anim.nav_default_pop_exit_anim));
                    // onEdit is called after navigate, on the list fragment's view model.
                    listFragment.getViewModel().onEdit();
                    return;
                }
                return;
            default:
                RecyclerView.ViewHolder holder2 = this.viewHolder;
                TimerListFragment listFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(holder2, "$viewHolder");
                Intrinsics.checkNotNullParameter(listFragment2, "this$0");
                View itemView2 = holder2.itemView;
                Object tag2 = itemView2 == null ? null : itemView2.getTag(R.id.fastadapter_item_adapter);
                IItem listItem2 = null;
                FastAdapter reference2 = tag2 instanceof FastAdapter ? (FastAdapter) tag2 : null;
                if (reference2 != null) {
                    // Same -1 handling as the edit branch, spelled out with hasPosition: for
                    // position 3 the flag becomes 1 and item 3 is fetched; for -1 it stays 0 and
                    // no lookup happens.
                    Integer position2 = Integer.valueOf(holder2.getBindingAdapterPosition());
                    if (position2.intValue() != -1) {
                        hasPosition = 1;
                    }
                    if (hasPosition == 0) {
                        position2 = null;
                    }
                    if (position2 != null) {
                        listItem2 = reference2.getItem(position2.intValue());
                    }
                }
                BaseTimerItem timerItem = listItem2 instanceof TimerItem ? (TimerItem) listItem2 : null;
                if (timerItem != null) {
                    int defaultIndex2 = TimerListFragment.DEFAULT_INDEX;
                    int state2 = AnalyticsEvents.STATE;
                    ((AnalyticsEvents.Tracker) null).INSTANCE.track("function_click", "countdown");
                    // The fragment flag is set before the coroutine is launched, so it is already
                    // true while the pin work runs.
                    listFragment2.gridViewEnabled = true;
                    TimerListViewModel viewModel = listFragment2.getViewModel();
                    long timerId = timerItem.timer.id;
                    Objects.requireNonNull(viewModel);
                    // Launched in viewModelScope, so the work is tied to the view model and
                    // cancelled when it is cleared; TimerPinCoroutine receives the view model and
                    // the clicked timer's id.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new TimerPinCoroutine(viewModel, timerId, null), 3, null);
                    return;
                }
                return;
        }
    }
}
