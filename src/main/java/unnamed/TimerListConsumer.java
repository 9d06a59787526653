/*
 * Observer for the timer detail screen that receives a list of (TimerEntity, TimerStyleConfig)
 * pairs. It shows the position label only when there is more than one timer and replaces the
 * pager's items through FastAdapterDiffUtil, one TimerListItemDelegate per pair. If the fragment's
 * arguments carry a non-zero id, it then moves the ViewPager2 to that timer without animation and
 * removes the id, so the jump is not repeated on later emissions.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.dornenex.toxx.app.timer.detail.TimerDetailFragment;

import java.util.ArrayList;
import java.util.List;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil;
import com.mikepenz.fastadapter.diff.DiffCallbackImpl;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
public final class TimerListConsumer implements Observer {
    public final NoteDrawBinding binding;
    public final ItemAdapter itemAdapter;
    public final TimerDetailFragment fragment;
    public final FastAdapter fastAdapter;
    public final Function1 onChangeFormat;

    public TimerListConsumer(
            NoteDrawBinding binding,
            ItemAdapter itemAdapter,
            TimerDetailFragment fragment,
            FastAdapter fastAdapter,
            Function1 onChangeFormat
    ) {
        this.binding = binding;
        this.itemAdapter = itemAdapter;
        this.fragment = fragment;
        this.fastAdapter = fastAdapter;
        this.onChangeFormat = onChangeFormat;
    }

    @Override
    public final void onChanged(Object value) {
        List list = (List) value;
        int defaultIndex = TimerDetailFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(binding, "$binding");
        Intrinsics.checkNotNullParameter(itemAdapter, "$itemAdapter");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(fastAdapter, "$fastAdapter");
        Intrinsics.checkNotNullParameter(onChangeFormat, "$onChangeFormat");
        TextView textPosition = (TextView) binding.textPosition;
        Intrinsics.checkNotNullExpressionValue(textPosition, "binding.textPosition");
        // A single timer hides the label, and so does an empty list.
        textPosition.setVisibility((list.size() > 1) ? View.VISIBLE : View.GONE);
        // For a List, collectionSizeOrDefault returns its size, so the new list is sized to the
        // incoming pairs.
        List<TimerListItemDelegate> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Pair entry : (List<Pair>) list) {
            TimerEntity timerEntity = (TimerEntity) entry.getFirst();
            TimerStyleConfig timerDetail = (TimerStyleConfig) entry.getSecond();
            items.add(new TimerListItemDelegate(timerEntity, timerDetail, onChangeFormat));
        }
        // The items are set through a diff against the current contents rather than by replacing
        // the whole adapter.
        FastAdapterDiffUtil.INSTANCE.set(itemAdapter, items, new DiffCallbackImpl<>());
        Bundle args = fragment.getArguments();
        // 0 doubles as the "no target" value, so a timer whose id is 0 can never be jumped to.
        final long targetId = args == null ? 0L : args.getLong("id", 0L);
        if (targetId != 0L && !list.isEmpty()) {
            int targetIndex = -1;
            int i = 0;
            // The first pair with a matching id wins; if none matches, targetIndex stays -1 and
            // the id is kept.
            for (Pair entry : (List<Pair>) list) {
                if (((TimerEntity) entry.getFirst()).id == targetId) {
                    targetIndex = i;
                    break;
                }
                i++;
            }
            // The index must also fit fastAdapter.getItemCount(), which can lag behind the list just
            // submitted. If it does not fit, the id stays in the arguments and a later emission
            // retries the jump.
            if (targetIndex >= 0 && targetIndex < fastAdapter.getItemCount()) {
                ((ViewPager2) binding.viewPager).setCurrentItem(targetIndex, false);
                // The arguments are read again rather than reusing args, and a null bundle ends
                // the handler without removing anything.
                args = fragment.getArguments();
                if (args == null) {
                    return;
                }
                args.remove("id");
            }
        }
    }
}
