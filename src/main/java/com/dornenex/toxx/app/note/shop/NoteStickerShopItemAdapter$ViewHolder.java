/*
 * Holds one row's generated binding so a RecyclerView adapter can reuse the row and reach its
 * child views. The binding's root becomes the holder's item view.
 */
package com.dornenex.toxx.app.note.shop;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.toxx.app.note.databinding.ListItemNoteStickerShopBinding;

public final class NoteStickerShopItemAdapter$ViewHolder extends RecyclerView.ViewHolder {
    public final ListItemNoteStickerShopBinding binding;

    public NoteStickerShopItemAdapter$ViewHolder(@NonNull ListItemNoteStickerShopBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
