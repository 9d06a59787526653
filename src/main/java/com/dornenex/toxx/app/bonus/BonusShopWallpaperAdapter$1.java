/*
 * Sets the diff rules for wallpaper items: rows match when their ids are equal, and matched rows
 * count as unchanged only when the items are equal.
 */
package com.dornenex.toxx.app.bonus;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;

import unnamed.WallpaperItem;

public final class BonusShopWallpaperAdapter$1 extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        WallpaperItem oldItem = (WallpaperItem) obj;
        WallpaperItem newItem = (WallpaperItem) obj2;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Null arguments fail the checks above; otherwise a moved wallpaper with unchanged fields
        // keeps its row and is not rebound.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        WallpaperItem oldItem = (WallpaperItem) obj;
        WallpaperItem newItem = (WallpaperItem) obj2;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return oldItem.id == newItem.id;
    }
}
