package unnamed;

import com.dornenex.toxx.app.timer.style.TimerStyleFragment;
import com.mikepenz.fastadapter.IItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Marks the style list's item of the timer's style (by its id) once the list has loaded, and brings
 * it into view (AdapterActionRunnable, kind 1).
 */
public final class TimerStyleIdAction extends Lambda<Boolean> implements Function1<IItem<?>, Boolean> {
    public final long styleId;
    public final TimerStyleListBinding binding;
    public final TimerStyleFragment fragment;

    public TimerStyleIdAction(long styleId, TimerStyleListBinding binding, TimerStyleFragment fragment) {
        super(1);
        this.styleId = styleId;
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public Boolean invoke(IItem<?> item) {
        boolean matches = item.getIdentifier() == styleId;
        if (matches) {
            RecyclerViewUtilsKt.postItem(binding.listStyles, item);
        }
        return matches;
    }
}
