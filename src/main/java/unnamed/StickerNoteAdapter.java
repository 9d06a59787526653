package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.dornenex.toxx.R;

import java.util.Iterator;
import java.util.List;

public final class StickerNoteAdapter extends androidx.recyclerview.widget.z {
    public final Func1<NoteStickerEntity, NoResult> onItemSelected;
    /**
     * Null means no sticker is selected, and then no card gets a stroke.
     */
    public Long selectedId;

    @Override
    public void o(RecyclerView.b0 holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Checks.requireParam(viewHolder, "holder");
        NoteStickerEntity entity = (NoteStickerEntity) this.d.f.get(position);
        StickerItemBinding stickerItemBinding = viewHolder.binding;
        com.bumptech.glide.a.g((ImageView) stickerItemBinding.image).o((ImageView) stickerItemBinding.image);
        if (entity != null) {
            com.bumptech.glide.a.g((ImageView) stickerItemBinding.image).s(entity.previewImageUrl).Y(ImageTransitionOptions.standard()).L((ImageView) stickerItemBinding.image);
        } else {
            ((ImageView) stickerItemBinding.image).setImageDrawable(null);
        }
        updateStrokeWidth(viewHolder, position);
    }

    @Override
    public void p(RecyclerView.b0 holder, int position, List payloads) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Checks.requireParam(viewHolder, "holder");
        Checks.requireParam(payloads, "payloads");
        if (!payloads.isEmpty()) {
            Iterator it = payloads.iterator();
            while (it.hasNext()) {
                if (Checks.areEqual(it.next(), PayloadSelection.INSTANCE)) {
                    updateStrokeWidth(viewHolder, position);
                }
            }
            return;
        }
        o(viewHolder, position);
    }

    @Override
    public RecyclerView.b0 q(ViewGroup parent, int viewType) {
        Checks.requireParam(parent, "parent");
        View view = Inflater.inflate(parent, R.layout.list_item_note_sticker, parent, false);
        int i = R.id.card;
        MaterialCardView materialCardView = (MaterialCardView) ViewFinder.findById(view, R.id.card);
        if (materialCardView != null) {
            i = R.id.image;
            ImageView imageView = (ImageView) ViewFinder.findById(view, R.id.image);
            if (imageView != null) {
                StickerItemBinding stickerItemBinding = new StickerItemBinding((ConstraintLayout) view, materialCardView, imageView);
                ViewHolder viewHolder = new ViewHolder(stickerItemBinding);
                viewHolder.binding.getRoot().setOnClickListener(new ClickHandler(this, viewHolder));
                return viewHolder;
            }
        }
        // i holds the id of the first view not found, so the message names the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Stroke is 2dp only when the entity's stickerId equals selectedId. Otherwise it is set to 0,
     * so a reused holder never keeps a stale stroke.
     */
    public final void updateStrokeWidth(ViewHolder holder, int position) {
        NoteStickerEntity entity = (NoteStickerEntity) this.d.f.get(position);
        MaterialCardView materialCardView = (MaterialCardView) holder.binding.card;
        int strokeWidth = 0;
        if (entity != null) {
            Long selectedId = this.selectedId;
            if (selectedId != null && entity.stickerId == selectedId.longValue()) {
                Context context = holder.a.getContext();
                Checks.requireValue(context, "holder.itemView.context");
                strokeWidth = DimensionUtils.dp(context, 2);
            }
        }
        materialCardView.setStrokeWidth(strokeWidth);
    }

    /**
     * Linear scan that skips null entries. Returns -1 when the list is empty or no sticker has
     * this id.
     */
    public final int findPositionById(long id) {
        int count = g();
        if (count <= 0) {
            return -1;
        }
        int i = 0;
        while (true) {
            int i2 = i + 1;
            NoteStickerEntity noteStickerEntity = (NoteStickerEntity) x(i);
            if (noteStickerEntity != null && noteStickerEntity.stickerId == id) {
                return i;
            }
            if (i2 >= count) {
                return -1;
            }
            i = i2;
        }
    }

    public StickerNoteAdapter(Func1<? super NoteStickerEntity, NoResult> onItemSelected) {
        super(new androidx.recyclerview.widget.r.e() {
            @Override
            public boolean a(Object oldObject, Object newObject) {
                NoteStickerEntity oldItem = (NoteStickerEntity) oldObject;
                NoteStickerEntity newItem = (NoteStickerEntity) newObject;
                Checks.requireParam(oldItem, "oldItem");
                Checks.requireParam(newItem, "newItem");
                // Full equality: items with the same id but different fields count as changed.
                return Checks.areEqual(oldItem, newItem);
            }

            @Override
            public boolean b(Object oldObject, Object newObject) {
                NoteStickerEntity oldItem = (NoteStickerEntity) oldObject;
                NoteStickerEntity newItem = (NoteStickerEntity) newObject;
                Checks.requireParam(oldItem, "oldItem");
                Checks.requireParam(newItem, "newItem");
                // Items are matched by stickerId alone.
                return oldItem.stickerId == newItem.stickerId;
            }
        });
        this.onItemSelected = (Func1<NoteStickerEntity, NoResult>) onItemSelected;
    }

    public static final class ViewHolder extends RecyclerView.b0 {
        public final StickerItemBinding binding;

        public ViewHolder(StickerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
