/*
 * Handles a click on the timer detail screen. It reads the timer shown on the view pager's current
 * page and navigates to either that timer's editor or its style screen, using the default
 * navigation animations. Before navigating, it replaces the fragment's arguments with ones built
 * from the timer id. Afterwards it asks the fragment's timer view model to refresh. Nothing
 * happens when the current page has no item or the item carries no timer.
 */
package unnamed;

import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.NavOptions;
import androidx.viewpager2.widget.ViewPager2;

import com.dornenex.toxx.R;
import com.dornenex.toxx.app.timer.detail.TimerDetailFragment;

import androidx.navigation.fragment.NavHostFragment;
import com.mikepenz.fastadapter.FastAdapter;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
public final class TimerPageClickListener implements View.OnClickListener {
    public final int action;
    public final FastAdapter fastAdapter;
    public final NoteDrawBinding binding;
    public final TimerDetailFragment fragment;

    public TimerPageClickListener(FastAdapter fastAdapter, NoteDrawBinding binding, TimerDetailFragment fragment, int action) {
        this.action = action;
        this.fastAdapter = fastAdapter;
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int action = this.action;
        FastAdapter adapter = this.fastAdapter;
        NoteDrawBinding b = this.binding;
        TimerDetailFragment thiz = this.fragment;
        int defaultStyle = TimerDetailFragment.DEFAULT_STYLE;

        Intrinsics.checkNotNullParameter(adapter, "$fastAdapter");
        Intrinsics.checkNotNullParameter(b, "$binding");
        Intrinsics.checkNotNullParameter(thiz, "this$0");
        // The pager's current page index is used as the adapter position, so pager pages and
        // adapter items must line up one to one. An item of another type fails this cast.
        TimerListItemDelegate item =
                (TimerListItemDelegate) adapter.getItem(((ViewPager2) b.viewPager).getCurrentItem());
        Long timerId;
        // A missing item and a null timer entity both leave timerId null, which turns the whole
        // click into a no-op.
        if (item != null) {
            TimerEntity timerEntity = item.timerEntity;
            if (timerEntity != null) {
                timerId = timerEntity.id;
            } else {
                timerId = null;
            }
        } else {
            timerId = null;
        }
        if (timerId != null) {
            long timerId2 = timerId;

            // setArguments replaces any earlier arguments, so the fragment keeps the id of the
            // timer that was on screen when the user left it.
            thiz.setArguments(
                    TimerDetailFragment.createArguments(timerId2)
            );
            // action 0 opens the timer editor, any other value the style screen
            if (action == 0) {
                NavHostFragment.findNavController(thiz).navigate(
                        R.id.dest_timer_edit,
                        BundleKt.bundleOf(
                                new Pair<>("id", timerId2),
                                new Pair<>("widget_id", -1),
                                new Pair<>("widget_advanced", false)
                        ),
                        new NavOptions.Builder()
                                .setEnterAnim(R.anim.nav_default_enter_anim)
                                .setExitAnim(R.anim.nav_default_exit_anim)
                                .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
                                .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
                                .build()
                );
            } else {
                NavHostFragment.findNavController(thiz).navigate(
                        R.id.dest_timer_style,
                        BundleKt.bundleOf(
                                new Pair<>("id", timerId2)
                        ),
                        new NavOptions.Builder()
                                .setEnterAnim(R.anim.nav_default_enter_anim)
                                .setExitAnim(R.anim.nav_default_exit_anim)
                                .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
                                .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
                                .build()
                );
            }
            // Runs only on clicks that found a timer, and runs right after the navigate call
            // rather than when the user returns.
            thiz.getTimerViewModel().refresh();
        }
    }
}
