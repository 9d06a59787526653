/*
 * DiffUtil comparisons for the paged frame-category list: entries count as the same item when
 * their ids match, and as unchanged when the entities are equal.
 */
package com.dornenex.toxx.app.work.frame;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;

import unnamed.FrameCategoryEntity;

public final class FrameDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areContentsTheSame(Object obj, Object obj2) {
        FrameCategoryEntity frameCategoryEntity = (FrameCategoryEntity) obj;
        FrameCategoryEntity frameCategoryEntity2 = (FrameCategoryEntity) obj2;
        Intrinsics.checkNotNullParameter(frameCategoryEntity, "oldItem");
        Intrinsics.checkNotNullParameter(frameCategoryEntity2, "newItem");
        // For example, old and new entries with id 3 that are not equal are the same item with
        // changed contents, so the row is rebound in place rather than removed and re-added.
        return Intrinsics.areEqual(frameCategoryEntity, frameCategoryEntity2);
    }

    @Override
    public boolean areItemsTheSame(Object obj, Object obj2) {
        FrameCategoryEntity frameCategoryEntity = (FrameCategoryEntity) obj;
        FrameCategoryEntity frameCategoryEntity2 = (FrameCategoryEntity) obj2;
        Intrinsics.checkNotNullParameter(frameCategoryEntity, "oldItem");
        Intrinsics.checkNotNullParameter(frameCategoryEntity2, "newItem");
        return frameCategoryEntity.id == frameCategoryEntity2.id;
    }
}
