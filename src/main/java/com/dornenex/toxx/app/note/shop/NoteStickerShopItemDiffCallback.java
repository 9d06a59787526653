/*
 * Tells DiffUtil how to compare shop items. Two entries are the same item when their id fields
 * match, and unchanged only when the whole objects are equal.
 */
package com.dornenex.toxx.app.note.shop;

import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import unnamed.NoteStickerShopItem;

public final class NoteStickerShopItemDiffCallback extends DiffUtil.ItemCallback<NoteStickerShopItem> {
    @Override
    public boolean areItemsTheSame(@NonNull NoteStickerShopItem oldItem, @NonNull NoteStickerShopItem newItem) {
        return oldItem.id == newItem.id;
    }

    @Override
    public boolean areContentsTheSame(@NonNull NoteStickerShopItem oldItem, @NonNull NoteStickerShopItem newItem) {
        // Delegates to the item's equals, so an item with the same id but any unequal field counts
        // as changed and gets rebound.
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
