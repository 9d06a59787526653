/*
 * Compares note background items for DiffUtil. areItemsTheSame matches items by id, and
 * areContentsTheSame compares them with the item's equals through a null-safe check; DiffUtil asks
 * it only about pairs that already match.
 */
package com.dornenex.toxx.app.bonus;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;

import unnamed.NoteBackgroundItem;

public final class BonusShopNoteBackgroundAdapter$1 extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        NoteBackgroundItem oldItem = (NoteBackgroundItem) obj;
        NoteBackgroundItem newItem = (NoteBackgroundItem) obj2;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // If equals reports a difference between two items with the same id, the row is redrawn in
        // place rather than removed and added.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        NoteBackgroundItem oldItem = (NoteBackgroundItem) obj;
        NoteBackgroundItem newItem = (NoteBackgroundItem) obj2;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return oldItem.id == newItem.id;
    }
}
