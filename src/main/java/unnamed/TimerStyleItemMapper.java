/*
 * Maps each TimerStyleEntity to a list item for the timer style fragment, marking it selected when
 * its timerId appears in the fragment's current style state.
 */
package unnamed;

import com.dornenex.toxx.app.timer.style.TimerStyleFragment;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
public final class TimerStyleItemMapper extends Lambda implements Function1 {
    public final TimerStyleFragment fragment;

    public TimerStyleItemMapper(TimerStyleFragment timerStyleFragment) {
        super(1);
        this.fragment = timerStyleFragment;
    }

    @Override
    public Object invoke(Object obj) {
        TimerStyleEntity it = (TimerStyleEntity) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        StyleState value = (StyleState) this.fragment.getStyleState().get();
        List<Long> list = value == null ? null : value.styleIds;
        // A null state or id list falls back to EmptyList.INSTANCE for the lookup.
        boolean contains = (list == null ? EmptyList.INSTANCE : list).contains(it.timerId);
        long j = it.timerId;
        // Long.MIN_VALUE gives a device item carrying the selection flag, Long.MIN_VALUE + 1 gives
        // an example item with no flag, and any other id gives a regular item with the flag.
        return j == Long.MIN_VALUE ? new TimerStyleDeviceItem(null, false, contains, 3) : j == -9223372036854775807L ? new TimerStyleExampleItem() : new TimerStyleItem(it, contains);
    }
}
