/*
 * Paged RecyclerView adapter that shows color swatches as cards and outlines the selected one.
 * selectedId holds the selected value, and each comparison matches it against a swatch's color
 * field, not its id. select records the new value and asks for a partial rebind of the old and new
 * rows with the PayloadSelection payload. The payload branch of onBindViewHolder then redraws only
 * the stroke through applyStroke, while a full bind also sets the card's background color.
 * DiffUtil treats two swatches as the same row when their ids match and as unchanged when they are
 * equal.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.dornenex.toxx.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
public final class TimerStyleAdapter extends PagedListAdapter<StyleColorItem, RecyclerView.ViewHolder> {

    public final Function2<StyleColorItem, Integer, Unit> onItemClick;

    /**
     * Null means no selection, in which case no card gets the 1.5 dp selection stroke.
     */
    public Integer selectedId;

    public TimerStyleAdapter(Function2<? super StyleColorItem, ? super Integer, Unit> function2) {
        super(new DiffUtil.ItemCallback() {
            @Override
            public boolean areContentsTheSame(Object first, Object second) {
                StyleColorItem oldItem = (StyleColorItem) first;
                StyleColorItem newItem = (StyleColorItem) second;
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(Object first, Object second) {
                StyleColorItem oldItem = (StyleColorItem) first;
                StyleColorItem newItem = (StyleColorItem) second;
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return oldItem.id == newItem.id;
            }
        });
        this.onItemClick = (Function2<StyleColorItem, Integer, Unit>) function2;
    }

    /**
     * Picks one of three strokes: the selected swatch gets a 1.5 dp stroke in the theme's
     * colorPrimary, an unselected white swatch (color -1) gets a 1 dp light gray one, and any
     * other swatch or a null placeholder gets none. The selection check runs first, so a selected
     * white swatch shows the primary stroke.
     */
    public final void applyStroke(StyleViewHolder holder, StyleColorItem item) {
        MaterialCardView materialCardView = (MaterialCardView) holder.binding.card;

        if (item != null) {
            int color = item.color;
            Integer selectedId = this.selectedId;
            if (selectedId != null && color == selectedId.intValue()) {
                Context context2 = materialCardView.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "context");
                materialCardView.setStrokeWidth((int) AppUtilsKt.dpToPx(context2, 1.5f));
                Context context3 = materialCardView.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "context");
                materialCardView.setStrokeColor(AppUtilsKt.themeColor(context3, R.attr.colorPrimary));
                return;
            }
        }

        // The expression is 1 only for a non-null item whose color is -1; in every other case the
        // stroke width is cleared.
        if ((item == null || item.color != -1 ? 0 : 1) == 0) {
            materialCardView.setStrokeWidth(0);
            return;
        }
        // white items get a light outline so they stay visible
        Context context = materialCardView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        materialCardView.setStrokeWidth((int) AppUtilsKt.dpToPx(context, 1.0f));
        materialCardView.setStrokeColor(Color.parseColor("#E5E5E5"));
    }

    /**
     * Linear scan from position 0 that returns the first position whose swatch color equals the
     * argument. It returns -1 when the list is empty or no loaded swatch matches. Example: colors
     * red, blue, blue searched for blue return 1.
     */
    public final int indexOfId(int id) {
        int count = getItemCount();
        if (count <= 0) {
            return -1;
        }
        int i = 0;
        while (true) {
            int i2 = i + 1;
            StyleColorItem styleItem = (StyleColorItem) getItem(i);
            if ((styleItem == null || styleItem.color != id) ? false : true) {
                return i;
            }
            if (i2 >= count) {
                return -1;
            }
            i = i2;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StyleViewHolder holder = (StyleViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        StyleColorItem item = (StyleColorItem) getItem(position);
        MaterialCardView materialCardView = (MaterialCardView) holder.binding.card;
        // A null placeholder is drawn with background -1, which is opaque white as an Android
        // color int.
        materialCardView.setCardBackgroundColor(item != null ? item.color : -1);
        this.applyStroke(holder, item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List list) {
        StyleViewHolder holder = (StyleViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        StyleColorItem item;
        // When payloads are present, only PayloadSelection entries act, each reapplying the
        // stroke; other payloads are ignored and the background is not redrawn. An empty list
        // falls back to the full bind.
        if (!list.isEmpty()) {
            item = (StyleColorItem) getItem(position);
            for (Object obj : list) {
                if (Intrinsics.areEqual(obj, PayloadSelection.INSTANCE)) {
                    this.applyStroke(holder, item);
                }
            }
            return;
        }
        this.onBindViewHolder(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemAddCategoryBinding itemAddCategoryBinding = ItemAddCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        StyleViewHolder holder = new StyleViewHolder(itemAddCategoryBinding);

        holder.itemView.setOnClickListener(new ClickHandler(this, holder));
        return holder;
    }

    public final void select(Integer id) {
        int oldIndex;
        int newIndex;
        // Selecting the current value again does nothing, and no rows are notified.
        if (Intrinsics.areEqual(this.selectedId, id)) {
            return;
        }
        Integer oldId = this.selectedId;
        // selectedId is updated before any notification so that the rebind of both rows sees the
        // new value: the old row loses its stroke and the new row gains it.
        this.selectedId = id;
        if (oldId != null) {
            oldIndex = this.indexOfId(oldId.intValue());
            if (oldIndex != -1) {
                // A value not found in the current list gives -1, and no notification is sent for
                // it.
                notifyItemChanged(oldIndex, PayloadSelection.INSTANCE);
            }
        }
        if (id != null) {
            newIndex = this.indexOfId(id.intValue());
            if (newIndex != -1) {
                notifyItemChanged(newIndex, PayloadSelection.INSTANCE);
            }
        }
    }

    /** Public for ClickHandler's kind 22, which reads the clicked swatch (PagedListAdapter's getItem is protected). */
    @Override
    public StyleColorItem getItem(int position) {
        return super.getItem(position);
    }

    public static final class StyleViewHolder extends RecyclerView.ViewHolder {

        public final ItemAddCategoryBinding binding;

        public StyleViewHolder(ItemAddCategoryBinding itemAddCategoryBinding) {
            super(itemAddCategoryBinding.getRoot());
            this.binding = itemAddCategoryBinding;
        }
    }
}
