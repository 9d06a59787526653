package com.dornenex.toxx.app.bonus;

import androidx.recyclerview.widget.DiffUtil;

import unnamed.WallpaperItem;
import unnamed.t6;

public final class BonusShopWallpaperAdapter$1 extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        WallpaperItem oldItem = (WallpaperItem) obj;
        WallpaperItem newItem = (WallpaperItem) obj2;
        t6.o(oldItem, "oldItem");
        t6.o(newItem, "newItem");
        return t6.d(oldItem, newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        WallpaperItem oldItem = (WallpaperItem) obj;
        WallpaperItem newItem = (WallpaperItem) obj2;
        t6.o(oldItem, "oldItem");
        t6.o(newItem, "newItem");
        // Only id decides identity. Other field changes are left to areContentsTheSame, which
        // DiffUtil calls only for pairs that pass here.
        return oldItem.id == newItem.id;
    }
}
