package unnamed;

import com.mikepenz.fastadapter.IItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Clears the picture of one's own from the list's first entry when the timer's style is another one
 * (AdapterActionRunnable, kind 1).
 */
public final class TimerStyleFirstItemAction extends Lambda<Unit> implements Function1<IItem<?>, Unit> {
    public static final TimerStyleFirstItemAction INSTANCE = new TimerStyleFirstItemAction();

    public TimerStyleFirstItemAction() {
        super(1);
    }

    @Override
    public Unit invoke(IItem<?> item) {
        ((TimerStyleDeviceItem) item).setImage("");
        return Unit.INSTANCE;
    }
}
