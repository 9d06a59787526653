/*
 * Tells DiffUtil how to compare two lists of diary frame items: it matches entries by id, then
 * compares their content with equals. Both methods cast their arguments and throw on a null item.
 */
package com.dornenex.toxx.app.bonus;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;

import unnamed.DiaryFrameItem;

public final class BonusShopDiaryFrameAdapter$1 extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        DiaryFrameItem oldItem = (DiaryFrameItem) obj;
        DiaryFrameItem newItem = (DiaryFrameItem) obj2;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        DiaryFrameItem oldItem = (DiaryFrameItem) obj;
        DiaryFrameItem newItem = (DiaryFrameItem) obj2;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Equal ids mark the same entry, so a changed entry with id 7 is updated in place rather
        // than removed and reinserted.
        return oldItem.id == newItem.id;
    }
}
