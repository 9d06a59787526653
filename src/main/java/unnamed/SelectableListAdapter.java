/*
 * A RecyclerView list adapter for brush categories, each shown as a single TextView. A row is
 * marked selected when its categoryId equals selectedId. A full bind sets the text and selection
 * and calls onFirstItem whenever position 0 is bound. A bind whose payloads contain
 * PayloadSelection only refreshes the selected state. Clicks go to a ClickHandler given this
 * adapter and the holder, and findPosition maps a category id back to its row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.List;

import androidx.recyclerview.widget.ListAdapter;
import kotlin.Unit;
import com.dornenex.toxx.data.data.NoteBrushCategoryData;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;
public final class SelectableListAdapter extends ListAdapter {
    /**
     * Null means no selection. Assigning it alone redraws nothing, and rows change only when they
     * are bound again.
     */
    public Long selectedId;
    public final Function2<NoteBrushCategoryData, Integer, Unit> onItemCheck;
    /**
     * Not invoked in this class except from onBindViewHolder for row 0.
     */
    public final Function1<NoteBrushCategoryData, Unit> onFirstItem;

    /** The row's TextView is the whole item view (the category item binding). */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TextItemBinding binding;

        public ItemViewHolder(TextItemBinding binding) {
            super(binding.getRootTextView());
            this.binding = binding;
        }
    }

    public SelectableListAdapter(Function2<? super NoteBrushCategoryData, ? super Integer, Unit> onItemCheck,
                                 Function1<? super NoteBrushCategoryData, Unit> onFirstItem) {
        super(new SelectableItemAdapter.DiffCallback());
        this.onItemCheck = (Function2<NoteBrushCategoryData, Integer, Unit>) onItemCheck;
        this.onFirstItem = (Function1<NoteBrushCategoryData, Unit>) onFirstItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final ItemViewHolder holder = new ItemViewHolder(
                TextItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        // The listener is created once per holder, not per bind, so the click path has to read the
        // holder's current position itself.
        holder.binding.getRootTextView()
                .setOnClickListener(new ClickHandler(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder holder2 = (ItemViewHolder) holder;
        Intrinsics.checkNotNullParameter(holder2, "holder");
        NoteBrushCategoryData item = (NoteBrushCategoryData) getItem(position);
        // This fires on every full bind of row 0, including rebinds after scrolling or data
        // changes, not just once.
        if (position == 0 && item != null) {
            onFirstItem.invoke(item);
        }
        holder2.binding.getRootTextView().setText(item == null ? null : item.categoryName);
        bindSelection(holder2, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        ItemViewHolder holder2 = (ItemViewHolder) holder;
        Intrinsics.checkNotNullParameter(holder2, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // A non-empty payload list never rebinds the text. Payloads other than PayloadSelection
        // are ignored, and an empty list falls through to the full bind.
        if (!payloads.isEmpty()) {
            Iterator iterator = payloads.iterator();
            while (iterator.hasNext()) {
                if (Intrinsics.areEqual(iterator.next(), PayloadSelection.INSTANCE)) {
                    bindSelection(holder2, position);
                }
            }
            return;
        }
        onBindViewHolder(holder2, position);
    }

    /** Public for ClickHandler's kind 15, which reads the clicked row (ListAdapter's getItem is protected). */
    @Override
    public NoteBrushCategoryData getItem(int position) {
        return (NoteBrushCategoryData) super.getItem(position);
    }

    public final void bindSelection(ItemViewHolder holder, int position) {
        TextView view = holder.binding.getRootTextView();
        NoteBrushCategoryData item = (NoteBrushCategoryData) getItem(position);
        // The id is boxed to Long so that it can be compared with the nullable selectedId. For
        // example, selectedId 7L and categoryId 7 compare equal and the row is selected. A null
        // item matches only a null selectedId.
        view.setSelected(Intrinsics.areEqual(item == null ? null : Long.valueOf(item.categoryId), selectedId));
    }

    /**
     * A linear scan that returns the first row whose category id equals j, or -1 when the list is
     * empty or has no such id.
     */
    public final int findPosition(long j) {
        int count = getItemCount();
        if (count <= 0) {
            return -1;
        }
        int i = 0;
        while (true) {
            int i2 = i + 1;
            NoteBrushCategoryData item = (NoteBrushCategoryData) getItem(i);
            if (item != null && item.categoryId == j) {
                return i;
            }
            if (i2 >= count) {
                return -1;
            }
            i = i2;
        }
    }
}
