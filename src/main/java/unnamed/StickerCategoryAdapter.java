/*
 * Shows sticker categories as a RecyclerView list whose rows have a name label and an optional
 * lock icon. ListAdapter diffs submitted lists, onCreateViewHolder builds each row's binding by
 * hand and attaches a click handler, and onBindViewHolder fills in the text, lock icon and
 * selection. The selected row is the one whose record id equals selectedId; bindSelection marks it
 * and reports it through onSelectedItemBound. A PayloadSelection payload refreshes only that
 * state, and a full bind of position 0 also reports the record through onFirstItemBound.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.dornenex.toxx.R;

import java.util.Iterator;
import java.util.List;

import androidx.recyclerview.widget.ListAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
public final class StickerCategoryAdapter extends ListAdapter<StickerRecord, StickerCategoryAdapter.StickerCategoryViewHolder> {
    public final Function2<StickerRecord, Integer, Unit> onItemClick;
    public final Function1<StickerRecord, Unit> onFirstItemBound;
    public final Function1<StickerRecord, Unit> onSelectedItemBound;
    /**
     * Compared with each record's id in bindSelection; assigning it does not redraw rows by
     * itself, so rows reflect it only on their next bind.
     */
    public Long selectedId;

    public StickerCategoryAdapter(Function2<? super StickerRecord, ? super Integer, Unit> onItemClick, Function1<? super StickerRecord, Unit> onFirstItemBound, Function1<? super StickerRecord, Unit> onSelectedItemBound) {
        super(new DiffUtil.ItemCallback<StickerRecord>() {
            @Override
            public boolean areItemsTheSame(StickerRecord oldItem, StickerRecord newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(StickerRecord oldItem, StickerRecord newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return oldItem.id == newItem.id;
            }
        });
        this.onItemClick = (Function2<StickerRecord, Integer, Unit>) onItemClick;
        this.onFirstItemBound = (Function1<StickerRecord, Unit>) onFirstItemBound;
        this.onSelectedItemBound = (Function1<StickerRecord, Unit>) onSelectedItemBound;
    }

    @Override
    public void onBindViewHolder(StickerCategoryViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        StickerRecord item = getItem(position);
        // Runs on every full bind of the first row, including rebinds, so the callback can fire
        // many times.
        if (position == 0 && item != null) {
            this.onFirstItemBound.invoke(item);
        }
        ListItemNoteStickerCategoryBinding binding = holder.binding;
        TextView textView = binding.text;
        textView.setText(item == null ? null : item.name);
        bindSelection(holder, position);
        // A null item or an unlocked one falls through to hide the lock icon, which recycled
        // holders need because a previous row may have shown it.
        if (item != null) {
            ProductInfo productInfo = item.productInfo;
            if (productInfo.locked) {
                if (productInfo.unlockByAds) {
                    View imageLock = binding.imageLock;
                    Intrinsics.checkNotNullExpressionValue(imageLock, "imageLock");
                    // 0 is View.VISIBLE; records with unlockByAds set get the ads icon and other
                    // locked records the pro icon.
                    imageLock.setVisibility(0);
                    binding.imageLock.setImageResource(R.drawable.ic_ads);
                } else {
                    View imageLock = binding.imageLock;
                    Intrinsics.checkNotNullExpressionValue(imageLock, "imageLock");
                    imageLock.setVisibility(0);
                    binding.imageLock.setImageResource(R.drawable.ic_pro_normal);
                }
                // Returns early so the hide step below does not undo the icon just shown.
                return;
            }
        }
        View imageLock = binding.imageLock;
        Intrinsics.checkNotNullExpressionValue(imageLock, "imageLock");
        // 8 is View.GONE, so the icon also gives up its layout space.
        imageLock.setVisibility(8);
    }

    @Override
    public void onBindViewHolder(StickerCategoryViewHolder holder, int position, List payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        Iterator iterator = payloads.iterator();
        while (iterator.hasNext()) {
            // Only PayloadSelection payloads are handled; any other payload leaves the row
            // untouched, and several selection payloads just repeat the same refresh.
            if (Intrinsics.areEqual(iterator.next(), PayloadSelection.INSTANCE)) {
                bindSelection(holder, position);
            }
        }
    }

    @Override
    public StickerCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_note_sticker_category, parent, false);
        // Tracks the id being looked up, so the exception below names the first required child
        // that is missing.
        int missingId = R.id.imageLock;
        ImageView imageLock = (ImageView) ViewBindings.findChildViewById(view, R.id.imageLock);
        if (imageLock != null) {
            missingId = R.id.text;
            TextView text = (TextView) ViewBindings.findChildViewById(view, R.id.text);
            if (text != null) {
                // The inflated layout's root must be a ConstraintLayout, or this cast throws.
                ConstraintLayout root = (ConstraintLayout) view;
                ListItemNoteStickerCategoryBinding binding = new ListItemNoteStickerCategoryBinding(root, imageLock, text);
                StickerCategoryViewHolder stickerCategoryViewHolder = new StickerCategoryViewHolder(binding);
                // The listener is set once per created holder rather than on each bind, and is
                // given this adapter and the holder.
                stickerCategoryViewHolder.binding.getRoot().setOnClickListener(new ClickHandler(this, stickerCategoryViewHolder));
                return stickerCategoryViewHolder;
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public final void bindSelection(StickerCategoryViewHolder holder, int position) {
        StickerRecord item = getItem(position);
        // A null item gives a null id, which equals a null selectedId, so the text can be marked
        // selected while the callback is skipped.
        Long l = item == null ? null : Long.valueOf(item.id);
        boolean isSelected = Intrinsics.areEqual(l, this.selectedId);
        holder.binding.text.setSelected(isSelected);
        // The callback fires on every bind of the selected row, whether full or payload-only.
        if (isSelected && item != null) {
            this.onSelectedItemBound.invoke(item);
        }
    }

    /**
     * Scans linearly and returns the first position whose record has this id, or -1 when none does
     * or the list is empty; e.g. ids 5, 7, 7 with id 7 give 1.
     */
    public final int findPositionById(long id) {
        int itemCount = getItemCount();
        if (itemCount > 0) {
            int i = 0;

            while (true) {
                int it = i;
                i = (i + 1);
                StickerRecord record = (StickerRecord)this.getItem(it);
                boolean match = record != null && record.id == id;
                if (match) {
                    return it;
                }

                if (i >= itemCount) {
                    return -1;
                }
            }
        } else {
            return -1;
        }
    }

    public static final class StickerCategoryViewHolder
            extends RecyclerView.ViewHolder {
        public final ListItemNoteStickerCategoryBinding binding;

        public StickerCategoryViewHolder(ListItemNoteStickerCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
