package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.toxx.app.timer.style.TimerStyleFragment;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs once the rewarded ad of a style that unlocks by ads has paid out (TimerItemClickAction): the
 * style's id is kept in the AdLoader's unlockedIds, as the frame list keeps its frames, the style is
 * chosen and its row redrawn.
 */
public final class TimerItemAdAction extends Lambda<Unit> implements Function0<Unit> {
    public final TimerStyleFragment fragment;
    public final TimerStyleItem item;
    public final FastAdapter<IItem<? extends RecyclerView.ViewHolder>> recyclerItems;
    public final int position;

    public TimerItemAdAction(TimerStyleFragment fragment, TimerStyleItem item, FastAdapter<IItem<? extends RecyclerView.ViewHolder>> recyclerItems, int position) {
        super(0);
        this.fragment = fragment;
        this.item = item;
        this.recyclerItems = recyclerItems;
        this.position = position;
    }

    @Override
    public Unit invoke() {
        AdLoader adLoader = fragment.getAdsManagerProvider().get();
        if (adLoader != null) {
            adLoader.unlockedIds.add(item.frame.timerId);
        }
        fragment.getViewModel().selectStyle(item.frame);
        recyclerItems.notifyAdapterItemChanged(position);
        return Unit.INSTANCE;
    }
}
