package com.dornenex.toxx.app.work.shop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dornenex.toxx.R;
import com.dornenex.toxx.app.work.databinding.ListItemWorkStickerShopBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.ActionClickListener2;
import unnamed.CommonUtils;
import unnamed.WorkStickerShopItem;

/**
 * The work sticker shop's sticker packages, a page at a time: a tap hands the package to
 * onItemClick; isUsing tells the packages in use.
 */
public final class WorkStickerShopItemAdapter extends PagedListAdapter<WorkStickerShopItem, WorkStickerShopItemAdapter.ViewHolder> {
    public final Function1<WorkStickerShopItem, Unit> onItemClick;
    public final Function1<WorkStickerShopItem, Boolean> isUsing;

    public WorkStickerShopItemAdapter(Function1<WorkStickerShopItem, Unit> onItemClick, Function1<WorkStickerShopItem, Boolean> isUsing) {
        super(new DiffUtil.ItemCallback<WorkStickerShopItem>() {
    /**
     * DiffUtil callback: rows with the same id count as one entry, so a changed field makes that row
     * rebind in place rather than be removed and re-added.
     */
    @Override
    public final boolean areContentsTheSame(WorkStickerShopItem oldObject, WorkStickerShopItem newObject) {
        WorkStickerShopItem oldItem = (WorkStickerShopItem) oldObject;
        WorkStickerShopItem newItem = (WorkStickerShopItem) newObject;
        CommonUtils.checkNotNullParameter(oldItem, "oldItem");
        CommonUtils.checkNotNullParameter(newItem, "newItem");
        return CommonUtils.areEqual(oldItem, newItem);
    }

    @Override
    public final boolean areItemsTheSame(WorkStickerShopItem oldObject, WorkStickerShopItem newObject) {
        WorkStickerShopItem oldItem = (WorkStickerShopItem) oldObject;
        WorkStickerShopItem newItem = (WorkStickerShopItem) newObject;
        CommonUtils.checkNotNullParameter(oldItem, "oldItem");
        CommonUtils.checkNotNullParameter(newItem, "newItem");
        return oldItem.id == newItem.id;
    }
        });
        this.onItemClick = onItemClick;
        this.isUsing = isUsing;
    }

    /** The package at a position, or null while its page is not loaded. */
    public final WorkStickerShopItem getItemAt(int position) {
        return position == RecyclerView.NO_POSITION ? null : getItem(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_work_sticker_shop, parent, false);
        ViewHolder viewHolder = new ViewHolder(new ListItemWorkStickerShopBinding(view, view.findViewById(R.id.image),
                view.findViewById(R.id.textName), view.findViewById(R.id.imageNew), view.findViewById(R.id.imageLock),
                view.findViewById(R.id.textUsing)));
        view.setOnClickListener(new ActionClickListener2(this, viewHolder));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        WorkStickerShopItem item = getItem(position);
        if (item == null) {
            return;
        }
        // RefreshPayload only re-reads the "using" mark.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        }
        holder.binding.textUsing.setVisibility(isUsing.invoke(item) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WorkStickerShopItem item = getItem(position);
        if (item == null) {
            return;
        }
        ListItemWorkStickerShopBinding binding = holder.binding;
        Glide.with(binding.image).load(item.previewUrl).into(binding.image);
        binding.textName.setText(item.name);
        binding.imageNew.setVisibility(item.isNew ? View.VISIBLE : View.GONE);
        binding.imageLock.setVisibility(item.product.locked ? View.VISIBLE : View.GONE);
        binding.imageLock.setImageResource(item.product.unlockByAds ? R.drawable.ic_ads : R.drawable.ic_pro_normal);
        binding.textUsing.setVisibility(isUsing.invoke(item) ? View.VISIBLE : View.GONE);
    }

    /** Rebinds only a row's "using" mark. */
    public static final class RefreshPayload {
        public static final RefreshPayload INSTANCE = new RefreshPayload();

        private RefreshPayload() {
        }
    }

public static final class ViewHolder extends RecyclerView.ViewHolder
{
    public final ListItemWorkStickerShopBinding binding;

    public ViewHolder(ListItemWorkStickerShopBinding binding) {
        // The item view is the binding's root, so the holder and the binding always refer to the
        // same row.
        super(binding.root);
        this.binding = binding;
    }
}
}
