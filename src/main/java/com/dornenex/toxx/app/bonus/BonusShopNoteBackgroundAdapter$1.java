package com.dornenex.toxx.app.bonus;

import androidx.recyclerview.widget.DiffUtil;

import unnamed.NoteBackgroundItem;
import unnamed.t6;

public final class BonusShopNoteBackgroundAdapter$1 extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        NoteBackgroundItem oldItem = (NoteBackgroundItem) obj;
        NoteBackgroundItem newItem = (NoteBackgroundItem) obj2;
        t6.o(oldItem, "oldItem");
        t6.o(newItem, "newItem");
        return t6.d(oldItem, newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        NoteBackgroundItem oldItem = (NoteBackgroundItem) obj;
        NoteBackgroundItem newItem = (NoteBackgroundItem) obj2;
        t6.o(oldItem, "oldItem");
        t6.o(newItem, "newItem");
        // Two backgrounds with the same id count as one item, so an edited background updates in
        // place instead of being removed and reinserted.
        return oldItem.id == newItem.id;
    }
}
