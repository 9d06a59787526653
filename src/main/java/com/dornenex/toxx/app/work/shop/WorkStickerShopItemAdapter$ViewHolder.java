package com.dornenex.toxx.app.work.shop;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.toxx.app.work.databinding.ListItemWorkStickerShopBinding;

public final class WorkStickerShopItemAdapter$ViewHolder extends RecyclerView.ViewHolder
{
    public final ListItemWorkStickerShopBinding binding;

    public WorkStickerShopItemAdapter$ViewHolder(ListItemWorkStickerShopBinding binding) {
        // The item view is the binding's root, so the holder and the binding always refer to the
        // same row.
        super(binding.root);
        this.binding = binding;
    }
}
