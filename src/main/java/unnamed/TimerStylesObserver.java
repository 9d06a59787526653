package unnamed;

import com.dornenex.toxx.app.timer.style.TimerStyleFragment;
import com.mikepenz.fastadapter.FastAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Follows the chosen style once the style list has loaded: a picture of one's own (id Long.MIN_VALUE)
 * shows in the list's first entry (AdapterActionRunnable, kind 1).
 */
public final class TimerStylesObserver extends Lambda<Unit> implements Function1<TimerStyleEntity, Unit> {
    public final TimerStyleFragment fragment;
    public final FastAdapter fastAdapter;

    public TimerStylesObserver(TimerStyleFragment fragment, FastAdapter fastAdapter) {
        super(1);
        this.fragment = fragment;
        this.fastAdapter = fastAdapter;
    }

    @Override
    public Unit invoke(TimerStyleEntity style) {
        if (style.timerId == Long.MIN_VALUE) {
            FastAdapterUtilsKt.modifyItem(fastAdapter, 0, new UpdateItemSizeAction(style));
        }
        return Unit.INSTANCE;
    }
}
