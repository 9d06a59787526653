/*
 * Swipe-action support for timer list rows. createView gives the base class the SwipeLayout of a
 * TimerItem holder. bindView connects the edit, delete and pin buttons inside it to click
 * listeners that carry the holder and the fragment. Edit and pin share TimerItemClickListener,
 * told apart by 0 and 1, and delete uses DispatchingClickListener, which also gets the context.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.toxx.R;
import com.dornenex.toxx.app.timer.list.TimerListFragment;
import com.zerobranch.layout.SwipeLayout;

public final class TimerSwipeItemProvider extends AbstractRecyclerItem<SwipeItem<?>> {
    public final TimerListFragment fragment;
    public final Context context;

    public TimerSwipeItemProvider(TimerListFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public View createView(RecyclerView.ViewHolder holder) {
        // A holder of any other type, or one without a binding, yields null.
        SwipeLayout layout = null;
        TimerItem.TimerItemViewHolder viewHolder;
        if (holder instanceof TimerItem.TimerItemViewHolder) {
            viewHolder = (TimerItem.TimerItemViewHolder) holder;
        } else {
            viewHolder = null;
        }
        if (viewHolder != null) {
            NoteDrawBinding binding = viewHolder.binding;
            if (binding != null) {
                layout = (SwipeLayout) binding.swipeLayout;
            }
        }
        return layout;
    }

    @Override
    public void bindView(View view, RecyclerView.ViewHolder holder) {
        // New listeners are set on every bind, so a recycled view points at the holder it is
        // currently bound to.
        View editView = view.findViewById(R.id.viewTimerItemEdit);
        TimerListFragment fragment = this.fragment;
        editView.setOnClickListener(new TimerItemClickListener(holder, fragment, 0));
        View deleteView = view.findViewById(R.id.viewTimerItemDelete);
        TimerListFragment fragment2 = this.fragment;
        Context context = this.context;
        deleteView.setOnClickListener(new DispatchingClickListener(holder, fragment2, context));
        View pinView = view.findViewById(R.id.viewTimerItemPin);
        TimerListFragment fragment3 = this.fragment;
        pinView.setOnClickListener(new TimerItemClickListener(holder, fragment3, 1));
    }
}
