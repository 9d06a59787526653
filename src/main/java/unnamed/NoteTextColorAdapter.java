package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.toxx.R;
import com.dornenex.toxx.app.note.databinding.ListItemNoteTextColorBinding;
import com.dornenex.toxx.data.data.NoteTextColorData;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * The text panel's colour list (NoteTextOptionClickListener, action 1): the server's text colours as swatches, the
 * text's current colour marked by a stroke. A row's click hands its colour and position to onItemClick.
 * Its parts NoteTextColorAdapter$1 (the diff callback) and $ViewHolder (app/note) stand in it.
 */
public final class NoteTextColorAdapter extends PagedListAdapter<NoteTextColorData, NoteTextColorAdapter.ViewHolder> {
    public final Function2<NoteTextColorData, Integer, Unit> onItemClick;
    /** The selected colour (an ARGB value), or null. */
    public Integer selectedId;

    /**
     * Keeps the text color item binding so binding a row reaches its views without lookups.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ListItemNoteTextColorBinding binding;

        public ViewHolder(ListItemNoteTextColorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Diff callback for text colors. Rows match by id, and a matched row is rebound only when the
     * whole colour row is unequal.
     */
    public static final class DiffCallback extends DiffUtil.ItemCallback {
        @Override
        public final boolean areContentsTheSame(Object first, Object second) {
            NoteTextColorData oldItem = (NoteTextColorData) first;
            NoteTextColorData newItem = (NoteTextColorData) second;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public final boolean areItemsTheSame(Object first, Object second) {
            NoteTextColorData oldItem = (NoteTextColorData) first;
            NoteTextColorData newItem = (NoteTextColorData) second;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // The same id means the same row even if its color changed; areContentsTheSame then
            // decides whether to rebind.
            return oldItem.id == newItem.id;
        }
    }

    @SuppressWarnings("unchecked")
    public NoteTextColorAdapter(Function2<NoteTextColorData, Integer, Unit> onItemClick) {
        super(new DiffCallback());
        this.onItemClick = onItemClick;
    }

    /** The colour of a row's "#RRGGBB" value. */
    public static int colorOf(NoteTextColorData item) {
        return Color.parseColor(item.color);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(ListItemNoteTextColorBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
        holder.itemView.setOnClickListener(new ClickHandler(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NoteTextColorData item = getItem(position);
        holder.binding.image.setCardBackgroundColor(item != null ? colorOf(item) : Color.WHITE);
        updateStroke(holder, item);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        if (payloads.contains(PayloadSelection.INSTANCE)) {
            updateStroke(holder, getItem(position));
        } else {
            onBindViewHolder(holder, position);
        }
    }

    private void updateStroke(ViewHolder holder, NoteTextColorData item) {
        MaterialCardView card = holder.binding.image;
        boolean selected = item != null && selectedId != null && colorOf(item) == selectedId;
        card.setStrokeWidth(selected ? AppUtilsKt.dpToPx(card.getContext(), 2) : 0);
        card.setStrokeColor(CommonUtils.resolveThemeColor(card.getContext(), R.attr.colorPrimary));
    }

    /** Marks the row of this colour; only the old and new rows redraw. */
    public final void setSelectedId(int color) {
        Integer previous = selectedId;
        if (previous != null && previous == color) {
            return;
        }
        selectedId = color;
        if (previous != null && indexOfId(previous) != -1) {
            notifyItemChanged(indexOfId(previous), PayloadSelection.INSTANCE);
        }
        if (indexOfId(color) != -1) {
            notifyItemChanged(indexOfId(color), PayloadSelection.INSTANCE);
        }
    }

    /** The first loaded row of this colour, or -1. */
    public final int indexOfId(int color) {
        for (int i = 0; i < getItemCount(); i++) {
            NoteTextColorData item = getItem(i);
            if (item != null && colorOf(item) == color) {
                return i;
            }
        }
        return -1;
    }
}
