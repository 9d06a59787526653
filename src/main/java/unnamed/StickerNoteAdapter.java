/*
 * Shows note stickers in a RecyclerView list, loading each preview image with Glide and outlining
 * the selected sticker's card with a stroke. The diff callback matches items by stickerId and
 * compares their contents with equals. A bind carrying the selection payload only redraws the
 * stroke and leaves the image alone, while a full bind also reloads the image. Each row's root
 * view gets a ClickHandler built from this adapter and its holder. findPositionById maps a sticker
 * id to its adapter position, or to -1.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.dornenex.toxx.R;

import java.util.Iterator;
import java.util.List;

import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import com.bumptech.glide.Glide;
public final class StickerNoteAdapter extends ListAdapter {
    /**
     * Callback for a chosen sticker; nothing in this class calls it.
     */
    public final Function1<NoteStickerEntity, Unit> onItemSelected;
    /**
     * Id of the selected sticker, or null for none. updateStrokeWidth compares each item's
     * stickerId with this value, so a change only shows once the affected rows are rebound.
     */
    public Long selectedId;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        NoteStickerEntity entity = (NoteStickerEntity) getItem(position);
        StickerItemBinding stickerItemBinding = viewHolder.binding;
        // Clearing the previous or pending load first stops a recycled holder from showing an
        // image that was requested for another item.
        Glide.with((ImageView) stickerItemBinding.image).clear((ImageView) stickerItemBinding.image);
        if (entity != null) {
            Glide.with((ImageView) stickerItemBinding.image).load(entity.previewImageUrl).transition(DrawableTransitionOptions.withCrossFade()).into((ImageView) stickerItemBinding.image);
        } else {
            ((ImageView) stickerItemBinding.image).setImageDrawable(null);
        }
        updateStrokeWidth(viewHolder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // Only payloads equal to PayloadSelection.INSTANCE trigger work. Any other payload is
        // ignored and does not fall back to a full bind.
        if (!payloads.isEmpty()) {
            Iterator it = payloads.iterator();
            while (it.hasNext()) {
                if (Intrinsics.areEqual(it.next(), PayloadSelection.INSTANCE)) {
                    updateStrokeWidth(viewHolder, position);
                }
            }
            return;
        }
        // An empty payload list means a full rebind.
        onBindViewHolder(viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_note_sticker, parent, false);
        // i tracks which id is being looked up, so that the exception below names the first child
        // view that is missing.
        int i = R.id.card;
        MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.card);
        if (materialCardView != null) {
            i = R.id.image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
            if (imageView != null) {
                StickerItemBinding stickerItemBinding = new StickerItemBinding((ConstraintLayout) view, materialCardView, imageView);
                ViewHolder viewHolder = new ViewHolder(stickerItemBinding);
                viewHolder.binding.getRoot().setOnClickListener(new ClickHandler(this, viewHolder));
                return viewHolder;
            }
        }
        // Reached only when the card or image child is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public final void updateStrokeWidth(ViewHolder holder, int position) {
        NoteStickerEntity entity = (NoteStickerEntity) getItem(position);
        MaterialCardView materialCardView = (MaterialCardView) holder.binding.card;
        // The default of 0 removes the outline for unselected items and for null items.
        int strokeWidth = 0;
        if (entity != null) {
            Long selectedId = this.selectedId;
            if (selectedId != null && entity.stickerId == selectedId.longValue()) {
                Context context = holder.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "holder.itemView.context");
                // The selected card's stroke width is the value dpToPx returns for 2 in this
                // context.
                strokeWidth = AppUtilsKt.dpToPx(context, 2);
            }
        }
        materialCardView.setStrokeWidth(strokeWidth);
    }

    /**
     * Scans forward from position 0 and returns the first position whose non-null sticker has this
     * id. It returns -1 when nothing matches or the list is empty; for example, ids [5, 9, 9] and
     * id 9 give 1.
     */
    public final int findPositionById(long id) {
        int count = getItemCount();
        if (count <= 0) {
            return -1;
        }
        int i = 0;
        while (true) {
            int i2 = i + 1;
            NoteStickerEntity noteStickerEntity = (NoteStickerEntity) getItem(i);
            if (noteStickerEntity != null && noteStickerEntity.stickerId == id) {
                return i;
            }
            if (i2 >= count) {
                return -1;
            }
            i = i2;
        }
    }

    public StickerNoteAdapter(Function1<? super NoteStickerEntity, Unit> onItemSelected) {
        // areItemsTheSame uses stickerId for identity and areContentsTheSame uses equals, so a
        // sticker whose data changed but whose id stayed the same is treated as the same item with
        // new contents.
        super(new DiffUtil.ItemCallback() {
            @Override
            public boolean areContentsTheSame(Object oldObject, Object newObject) {
                NoteStickerEntity oldItem = (NoteStickerEntity) oldObject;
                NoteStickerEntity newItem = (NoteStickerEntity) newObject;
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(Object oldObject, Object newObject) {
                NoteStickerEntity oldItem = (NoteStickerEntity) oldObject;
                NoteStickerEntity newItem = (NoteStickerEntity) newObject;
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return oldItem.stickerId == newItem.stickerId;
            }
        });
        this.onItemSelected = (Function1<NoteStickerEntity, Unit>) onItemSelected;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final StickerItemBinding binding;

        public ViewHolder(StickerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
