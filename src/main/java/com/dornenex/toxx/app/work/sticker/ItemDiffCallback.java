/*
 * Tells the paged adapter's background differ how to match and compare sticker categories when a
 * new paged list replaces the old one.
 */
package com.dornenex.toxx.app.work.sticker;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;

import unnamed.StickerCategory;

public final class ItemDiffCallback extends DiffUtil.ItemCallback<StickerCategory> {
    /**
     * Contents match only when equals reports the two categories equal, so the row is rebound
     * whenever equals finds a difference.
     */
    @Override
    public boolean areContentsTheSame(StickerCategory stickerCategory, StickerCategory stickerCategory2) {
        StickerCategory stickerCategory3 = stickerCategory;
        StickerCategory stickerCategory4 = stickerCategory2;
        Intrinsics.checkNotNullParameter(stickerCategory3, "oldItem");
        Intrinsics.checkNotNullParameter(stickerCategory4, "newItem");
        return Intrinsics.areEqual(stickerCategory3, stickerCategory4);
    }

    /**
     * Identity is the id alone: two categories with id 5 count as the same item, and
     * areContentsTheSame then decides whether that row changed.
     */
    @Override
    public boolean areItemsTheSame(StickerCategory stickerCategory, StickerCategory stickerCategory2) {
        StickerCategory stickerCategory3 = stickerCategory;
        StickerCategory stickerCategory4 = stickerCategory2;
        Intrinsics.checkNotNullParameter(stickerCategory3, "oldItem");
        Intrinsics.checkNotNullParameter(stickerCategory4, "newItem");
        return stickerCategory3.id == stickerCategory4.id;
    }
}
