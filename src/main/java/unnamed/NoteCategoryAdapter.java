/*
 * RecyclerView ListAdapter for note frame categories shown as single TextViews. DiffUtil treats
 * items with the same id as the same item and compares their contents with equals. selectedId
 * decides which row is marked selected. A PayloadSelection payload refreshes only that mark, while
 * a full bind also sets the name. The click listener is attached once per created holder, and
 * binding position 0 reports the first item through onItemSelected.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.toxx.R;
import com.dornenex.toxx.app.note.databinding.ListItemNoteFrameCategoryBinding;

import java.util.List;
import java.util.Objects;
import androidx.recyclerview.widget.ListAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NoteCategoryAdapter extends ListAdapter {

    public final Function2<NoteCategoryEntity, Integer, Unit> onItemClick;

    public final Function1<NoteCategoryEntity, Unit> onItemSelected;

    public Long selectedId;

    public NoteCategoryAdapter(Function2<? super NoteCategoryEntity, ? super Integer, Unit> onItemClick, Function1<? super NoteCategoryEntity, Unit> onItemSelected) {
        // Matching by id means a category whose name changes but whose id stays the same is diffed
        // as a content change of one row, not as a removal plus an insertion.
        super(new DiffUtil.ItemCallback() {
            @Override
            public boolean areContentsTheSame(Object obj, Object obj2) {
                NoteCategoryEntity oldItem = (NoteCategoryEntity) obj;
                NoteCategoryEntity newItem = (NoteCategoryEntity) obj2;
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(Object obj, Object obj2) {
                NoteCategoryEntity oldItem = (NoteCategoryEntity) obj;
                NoteCategoryEntity newItem = (NoteCategoryEntity) obj2;
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return oldItem.id == newItem.id;
            }
        });
        this.onItemClick = (Function2<NoteCategoryEntity, Integer, Unit>) onItemClick;
        this.onItemSelected = (Function1<NoteCategoryEntity, Unit>) onItemSelected;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(categoryViewHolder, "holder");
        NoteCategoryEntity item = (NoteCategoryEntity) getItem(i);
        // This runs on every bind of position 0, including full rebinds, so onItemSelected can
        // fire more than once for the same first item.
        if (i == 0 && item != null) {
            this.onItemSelected.invoke(item);
        }
        TextView root = categoryViewHolder.binding.getRoot();
        String str = null;
        if (item != null) {
            str = item.name;
        }
        root.setText(str);
        updateSelection(categoryViewHolder, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List payloads) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(categoryViewHolder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // A non-empty payload list only refreshes the selection state and keeps the current text;
        // payloads other than PayloadSelection are ignored. An empty list falls through to a full
        // bind.
        if (!payloads.isEmpty()) {
            for (Object next : payloads) {
                if (Intrinsics.areEqual(next, PayloadSelection.INSTANCE)) {
                    updateSelection(categoryViewHolder, i);
                }
            }
            return;
        }
        onBindViewHolder(categoryViewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_note_frame_category, viewGroup, false);
        Objects.requireNonNull(inflate, "rootView");
        CategoryViewHolder holder = new CategoryViewHolder(new ListItemNoteFrameCategoryBinding((TextView) inflate));
        // The listener is created once per holder, not on every bind, and it receives both the
        // adapter and the holder.
        holder.binding.getRoot().setOnClickListener(new ClickHandler(this, holder));
        return holder;
    }

    public final void updateSelection(CategoryViewHolder categoryViewHolder, int i) {
        TextView root = categoryViewHolder.binding.getRoot();
        Long l = null;
        NoteCategoryEntity item = (NoteCategoryEntity) getItem(i);
        if (!(item == null)) {
            l = Long.valueOf(item.id);
        }
        // A row is selected when its id equals selectedId; while selectedId is null, no row with
        // an item is selected.
        root.setSelected(Intrinsics.areEqual(l, this.selectedId));
    }

    public final int findPositionById(long j) {
        int position = 0;
        int count = getItemCount();
        if (count > 0) {
            // Linear scan from position 0 that returns the first matching index, or -1 when
            // nothing matches or the list is empty. For example, ids [5, 9, 9] and j = 9 return 1.
            do {
                int i = position;
                position = i + 1;
                NoteCategoryEntity item = (NoteCategoryEntity) getItem(i);
                boolean matches = false;
                if (!(item == null) && item.id == j) {
                    matches = true;
                }
                if (matches) {
                    return i;
                }
            } while (position < count);
        }
        return -1;
    }

    /**
     * Holds the generated binding, whose root TextView is both the item view and the text target.
     */
    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {

        public final ListItemNoteFrameCategoryBinding binding;

        public CategoryViewHolder(ListItemNoteFrameCategoryBinding listItemNoteFrameCategoryBinding) {
            super(listItemNoteFrameCategoryBinding.getRoot());
            this.binding = listItemNoteFrameCategoryBinding;
        }
    }
}
