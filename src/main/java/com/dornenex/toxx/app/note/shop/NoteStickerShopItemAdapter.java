/*
 * Shows paged sticker packs as rows with preview, name, new badge, lock icon and an action button.
 * Both click listeners are set once per holder and fetch the row's pack at tap time, so a recycled
 * row acts on the pack it then shows. A full bind sets every view; a bind carrying RefreshPayload
 * only redoes the button text, asking isUsing again.
 */
package com.dornenex.toxx.app.note.shop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.dornenex.toxx.R;
import com.dornenex.toxx.app.note.databinding.ListItemNoteStickerShopBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.NoteStickerShopItem;

/**
 * The packs of the note sticker shop's selected category. A tap on a row hands its pack to
 * onClick (its detail); the row's button hands a pack in use to onPick (back to the editor) and
 * any other to onUse; isUsing tells the two apart.
 */
public final class NoteStickerShopItemAdapter extends PagedListAdapter<NoteStickerShopItem, NoteStickerShopItemAdapter$ViewHolder> {
    public final Function1<NoteStickerShopItem, Unit> onClick;
    public final Function1<NoteStickerShopItem, Unit> onUse;
    public final Function1<NoteStickerShopItem, Unit> onPick;
    public final Function1<NoteStickerShopItem, Boolean> isUsing;

    /**
     * The diff callback lets PagedListAdapter work out which rows changed when a new paged list is
     * submitted.
     */
    public NoteStickerShopItemAdapter(Function1 onClick, Function1 onUse, Function1 onPick, Function1 isUsing) {
        super(new NoteStickerShopItemDiffCallback());
        this.onClick = onClick;
        this.onUse = onUse;
        this.onPick = onPick;
        this.isUsing = isUsing;
    }

    @Override
    public NoteStickerShopItemAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_note_sticker_shop, parent, false);
        NoteStickerShopItemAdapter$ViewHolder holder = new NoteStickerShopItemAdapter$ViewHolder(new ListItemNoteStickerShopBinding(
                (ConstraintLayout) itemView, (ImageView) ViewBindings.findChildViewById(itemView, R.id.image),
                (TextView) ViewBindings.findChildViewById(itemView, R.id.textName),
                (ImageView) ViewBindings.findChildViewById(itemView, R.id.imageNew),
                (ImageView) ViewBindings.findChildViewById(itemView, R.id.imageLock),
                (TextView) ViewBindings.findChildViewById(itemView, R.id.btnUse)));
        // Registered once per holder rather than per bind, hence the lookup by current position
        // instead of a captured item.
        itemView.setOnClickListener(v -> {
            NoteStickerShopItem item = itemAt(holder);
            if (item != null) {
                onClick.invoke(item);
            }
        });
        holder.binding.btnUse.setOnClickListener(v -> {
            NoteStickerShopItem item = itemAt(holder);
            // isUsing is asked at tap time, not read from the button text, so a pack that came
            // into use since the last bind goes to onPick.
            if (item != null) {
                (isUsing.invoke(item) ? onPick : onUse).invoke(item);
            }
        });
        return holder;
    }

    private NoteStickerShopItem itemAt(NoteStickerShopItemAdapter$ViewHolder holder) {
        // NO_POSITION while the row is being removed or not yet laid out, and getItem gives null
        // for an unloaded placeholder; either way the null result makes the tap do nothing.
        int position = holder.getBindingAdapterPosition();
        return position == RecyclerView.NO_POSITION ? null : getItem(position);
    }

    @Override
    public void onBindViewHolder(NoteStickerShopItemAdapter$ViewHolder holder, int position, List<Object> payloads) {
        // A refresh payload keeps the preview, name and badges and rewrites only the button, so
        // the image is not loaded again; an empty payload list or any other payload falls back to
        // a full bind.
        if (payloads.contains(RefreshPayload.INSTANCE)) {
            bindButton(holder, getItem(position));
        } else {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onBindViewHolder(NoteStickerShopItemAdapter$ViewHolder holder, int position) {
        // item is null for a placeholder: Glide gets a null model, the name is cleared, badge and
        // lock are hidden and the button reads Add.
        NoteStickerShopItem item = getItem(position);
        ListItemNoteStickerShopBinding binding = holder.binding;
        Glide.with(binding.image).load(item == null ? null : item.preview).into(binding.image);
        binding.textName.setText(item == null ? null : item.name);
        binding.imageNew.setVisibility(item != null && item.needCheckRp ? View.VISIBLE : View.GONE);
        // A locked pack shows how it unlocks: the ads icon when unlockByAds is set, the pro icon
        // otherwise.
        if (item != null && item.productInfo.locked) {
            binding.imageLock.setVisibility(View.VISIBLE);
            binding.imageLock.setImageResource(item.productInfo.unlockByAds ? R.drawable.ic_ads : R.drawable.ic_pro_normal);
        } else {
            binding.imageLock.setVisibility(View.GONE);
        }
        bindButton(holder, item);
    }

    /** A pack in use offers "Use" (back to the editor), any other "Add". */
    private void bindButton(NoteStickerShopItemAdapter$ViewHolder holder, NoteStickerShopItem item) {
        TextView button = holder.binding.btnUse;
        button.setText(item != null && isUsing.invoke(item) ? R.string.note_sticker_shop_use : R.string.note_sticker_shop_add);
    }

    /** Rebinds only the rows' buttons (a pack came into use). */
    public static final class RefreshPayload {
        public static final RefreshPayload INSTANCE = new RefreshPayload();

        private RefreshPayload() {
        }
    }
}
