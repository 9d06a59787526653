/*
 * Shows colour swatches in a RecyclerView and outlines the one equal to selectedColor. DiffUtil
 * matches rows by id and compares their contents with equals. setSelectedColor notifies only the
 * old and new rows, and it sends PayloadSelection with them. The payload-aware bind turns that
 * payload into a stroke-only refresh. updateStroke is used by both the full bind and the partial
 * bind, so the stroke rules stay in one place.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.dornenex.toxx.R;
import com.dornenex.toxx.app.note.databinding.ListItemNoteTextColorBinding;

import java.util.List;
import androidx.recyclerview.widget.ListAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;

public final class ColorPickerAdapter extends ListAdapter<ColorItem, RecyclerView.ViewHolder> {
    /**
     * The colour of the selected swatch, or null when none is selected. Assigning this field
     * directly skips the row notifications that setSelectedColor sends.
     */
    public Integer selectedColor;

    public final Function2<ColorItem, Integer, Unit> onColorSelected;

    /** The row's item view is the binding root, the swatch layout shared with the sticker colours. */
    public static final class ColorViewHolder extends RecyclerView.ViewHolder {
        public final ListItemNoteTextColorBinding binding;

        public ColorViewHolder(final ListItemNoteTextColorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static final class DiffCallback extends DiffUtil.ItemCallback<ColorItem> {
        @Override
        public final boolean areContentsTheSame(ColorItem oldItem, ColorItem newItem) {
            Intrinsics.checkNotNull(oldItem, "oldItem");
            Intrinsics.checkNotNull(newItem, "newItem");
            // Rows with the same id but unequal items are rebound in place.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public final boolean areItemsTheSame(ColorItem oldItem, ColorItem newItem) {
            Intrinsics.checkNotNull(oldItem, "oldItem");
            Intrinsics.checkNotNull(newItem, "newItem");
            // Identity is the id alone. An item whose colour changes but keeps its id is treated
            // as the same row, not as a removal plus an insertion.
            return oldItem.id == newItem.id;
        }
    }

    public ColorPickerAdapter(final Function2<? super ColorItem, ? super Integer, Unit> onColorSelected) {
        super(new DiffCallback());
        this.onColorSelected = (Function2<ColorItem, Integer, Unit>) onColorSelected;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final ColorViewHolder holder = (ColorViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        final ColorItem colorItem = this.getItem(position);
        ((MaterialCardView) holder.binding.image).setCardBackgroundColor(colorItem != null ? colorItem.color : -1);
        // Every branch of updateStroke sets the stroke width, so a recycled holder never keeps the
        // stroke of its previous row.
        this.updateStroke(holder, colorItem);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position, final List<Object> payloads) {
        final ColorViewHolder holder = (ColorViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // An empty payload list means a full rebind, so the call falls back to the two-argument
        // bind.
        if (payloads.isEmpty()) {
            this.onBindViewHolder(holder, position);
            return;
        }
        final ColorItem colorItem = this.getItem(position);
        // Only PayloadSelection is acted on. Any other payload leaves the row as it is, and the
        // background colour is never redrawn on this path.
        for (final Object payload : payloads) {
            if (Intrinsics.areEqual(payload, PayloadSelection.INSTANCE)) {
                this.updateStroke(holder, colorItem);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        final LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        final ColorViewHolder holder = new ColorViewHolder(ListItemNoteTextColorBinding.inflate(from, viewGroup));
        holder.itemView.setOnClickListener(new ClickHandler(this, holder));
        return holder;
    }

    /** Public for ClickHandler's kind 16, which reads the clicked row (ListAdapter's getItem is protected). */
    @Override
    public ColorItem getItem(final int position) {
        return super.getItem(position);
    }

    /**
     * Does nothing when the value is unchanged. Otherwise the new value is stored before any
     * notification, so the later binds see it. Example: moving the selection from a swatch at
     * index 2 to one at index 5 sends PayloadSelection to row 2, which clears its stroke, and then
     * to row 5, which adds one. A null on either side, or a colour not found in the list, skips
     * that side.
     */
    public final void setSelectedColor(final Integer selectedColor) {
        if (Intrinsics.areEqual(this.selectedColor, selectedColor)) {
            return;
        }
        final Integer previousColor = this.selectedColor;
        this.selectedColor = selectedColor;
        if (previousColor != null) {
            final int indexOfColor = this.indexOfColor(previousColor);
            if (indexOfColor != -1) {
                this.notifyItemChanged(indexOfColor, PayloadSelection.INSTANCE);
            }
        }
        if (selectedColor != null) {
            final int indexOfColor2 = this.indexOfColor(selectedColor);
            if (indexOfColor2 != -1) {
                this.notifyItemChanged(indexOfColor2, PayloadSelection.INSTANCE);
            }
        }
    }

    /**
     * A linear scan that skips null items. It returns the first position whose colour equals
     * color, or -1. With duplicate colours only the first row is found.
     */
    public final int indexOfColor(final int color) {
        final int itemCount = this.getItemCount();
        int i = 0;
        while (i < itemCount) {
            final int next = i + 1;
            final ColorItem colorItem = this.getItem(i);
            if (colorItem != null && colorItem.color == color) {
                return i;
            }
            i = next;
        }
        return -1;
    }

    /**
     * Chooses one of three outcomes in priority order. A selected swatch gets a 1.5 dp stroke in
     * the theme's colorPrimary. An unselected white (-1) swatch gets a 1 dp outline. Everything
     * else, including a null item, gets stroke width 0. Because selection is checked first, a
     * selected white swatch shows the primary stroke rather than the outline.
     */
    public final void updateStroke(final ColorViewHolder colorViewHolder, final ColorItem colorItem) {
        final ListItemNoteTextColorBinding binding = colorViewHolder.binding;
        final MaterialCardView materialCardView = (MaterialCardView) binding.image;
        boolean isWhite;
        if (colorItem != null) {
            final int color = colorItem.color;
            final Integer selectedColor = this.selectedColor;
            if (selectedColor != null && color == selectedColor) {
                final Context context = materialCardView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                // The int cast drops any fraction of the pixel value, so 4.5 becomes 4.
                materialCardView.setStrokeWidth((int) AppUtilsKt.dpToPx(context, 1.5f));
                final Context context2 = materialCardView.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "context");
                materialCardView.setStrokeColor(CommonUtils.resolveThemeColor(context2, R.attr.colorPrimary));
                return;
            }
        }
        if (colorItem != null && colorItem.color == -1) {
            isWhite = true;
        }
        else {
            isWhite = false;
        }
        if (!isWhite) {
            materialCardView.setStrokeWidth(0);
            return;
        }
        // a white swatch gets a thin grey outline so it stays visible
        final Context context3 = materialCardView.getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "context");
        materialCardView.setStrokeWidth((int) AppUtilsKt.dpToPx(context3, 1.0f));
        materialCardView.setStrokeColor(Color.parseColor("#E5E5E5"));
    }
}
