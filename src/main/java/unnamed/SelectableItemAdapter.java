/*
 * Paged RecyclerView adapter with one text row per NoteBackgroundCategoryData, marking as selected
 * the row whose categoryId equals selectedId. When diffing, rows with the same categoryId count as
 * the same item, and a row is rebound when equals differs. A bind that carries the
 * PayloadSelection payload only reapplies the selected state and leaves the text alone. Clicks go
 * through a ClickHandler attached when each holder is created, and each full bind of position 0
 * reports that item to onItemSelected.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import androidx.paging.PagedListAdapter;
import kotlin.Unit;
import com.dornenex.toxx.data.data.NoteBackgroundCategoryData;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;
/**
 * Rows are NoteBackgroundCategoryData. Selection is tracked by item id, so it survives reordering.
 */
public final class SelectableItemAdapter extends PagedListAdapter<NoteBackgroundCategoryData, SelectableItemAdapter.ItemViewHolder> {

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {

        public final TextItemBinding binding;

        public ItemViewHolder(TextItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }

    public static final class DiffCallback extends DiffUtil.ItemCallback {
        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            NoteBackgroundCategoryData oldCategory = (NoteBackgroundCategoryData) oldItem;
            NoteBackgroundCategoryData newCategory = (NoteBackgroundCategoryData) newItem;
            Intrinsics.checkNotNull(oldCategory, "oldItem");
            Intrinsics.checkNotNull(newCategory, "newItem");
            return Intrinsics.areEqual(oldCategory, newCategory);
        }

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            NoteBackgroundCategoryData oldCategory = (NoteBackgroundCategoryData) oldItem;
            NoteBackgroundCategoryData newCategory = (NoteBackgroundCategoryData) newItem;
            Intrinsics.checkNotNull(oldCategory, "oldItem");
            Intrinsics.checkNotNull(newCategory, "newItem");
            // Identity is categoryId, not the row's own id field, so a row that keeps its category
            // but gets a new id is treated as the same item.
            return oldCategory.categoryId == newCategory.categoryId;
        }
    }

    public final Function2<NoteBackgroundCategoryData, Integer, Unit> onItemClick;
    public final Function1<NoteBackgroundCategoryData, Unit> onItemSelected;
    /**
     * Holds a categoryId, compared in updateSelection; null means no category is selected.
     */
    public Long selectedId;

    public SelectableItemAdapter(
            Function2<? super NoteBackgroundCategoryData, ? super Integer, Unit> onItemClick,
            Function1<? super NoteBackgroundCategoryData, Unit> onItemSelected
    ) {
        // The a callback compares whole items with equals. The b callback only compares ids.
        // Changing NoteBackgroundCategoryData.equals changes which rows get rebound.
        super(new DiffCallback());

        // Unchecked casts narrow the wildcard types; the adapter only ever passes
        // NoteBackgroundCategoryData, which the callbacks accept.
        this.onItemClick = (Function2<NoteBackgroundCategoryData, Integer, Unit>) onItemClick;
        this.onItemSelected = (Function1<NoteBackgroundCategoryData, Unit>) onItemSelected;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        TextItemBinding binding = TextItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        ItemViewHolder holder = new ItemViewHolder(binding);

        // The listener is attached once per holder rather than on every bind, so recycled holders
        // keep the same handler.
        binding.getRoot().setOnClickListener(new ClickHandler(this, holder));

        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // In a paged list getItem can return null for a placeholder, and such a row gets null
        // text.
        NoteBackgroundCategoryData item = getItem(position);
        // This fires on every full bind of position 0, not just the first, so scrolling back to
        // the top or rebinding that row reports the item again.
        if (position == 0 && item != null) {
            onItemSelected.invoke(item);
        }
        holder.binding.getRoot().setText(item == null ? null : item.categoryName);
        updateSelection(holder, position);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position, List<Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");

        // An empty payload list means a full rebind, which is what RecyclerView sends when no
        // partial update applies.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            for (Object payload : payloads) {
                // Payloads other than PayloadSelection are ignored, and such a bind leaves the row
                // unchanged.
                if (Intrinsics.areEqual(payload, PayloadSelection.INSTANCE)) {
                    updateSelection(holder, position);
                }
            }
        }
    }

    /** Public for ClickHandler's kind 13, which reads the clicked row (PagedListAdapter's getItem is protected). */
    @Override
    public NoteBackgroundCategoryData getItem(int position) {
        return super.getItem(position);
    }

    /**
     * Linear scan that returns the first position whose categoryId matches, or -1; with categories
     * [5, 9, 9], asking for 9 gives 1.
     */
    public final int indexOfId(long id) {
        int size = getItemCount();
        // An empty adapter skips the loop and returns -1.
        if (0 < size) {
            int i = 0;
            while (true) {
                int i2 = i + 1;
                NoteBackgroundCategoryData item = getItem(i);
                if (item != null && item.categoryId == id) {
                    return i;
                }
                if (i2 < size) {
                    i = i2;
                } else {
                    break;
                }
            }
        }
        return -1;
    }

    public final void updateSelection(ItemViewHolder holder, int position) {
        NoteBackgroundCategoryData item = getItem(position);
        // The id is boxed so areEqual compares Long values with equals; because areEqual treats
        // two nulls as equal, a placeholder row counts as selected while selectedId is null.
        holder.binding.getRoot().setSelected(Intrinsics.areEqual(
                item == null ? null : Long.valueOf(item.categoryId), selectedId));
    }
}
