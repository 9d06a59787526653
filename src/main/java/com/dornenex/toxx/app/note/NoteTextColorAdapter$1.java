package com.dornenex.toxx.app.note;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;

import unnamed.TextColor;

/**
 * Diff callback for text colors. Rows match by id, and a matched row is rebound only when the
 * whole TextColor is unequal.
 */
public final class NoteTextColorAdapter$1 extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object first, Object second) {
        TextColor oldItem = (TextColor) first;
        TextColor newItem = (TextColor) second;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object first, Object second) {
        TextColor oldItem = (TextColor) first;
        TextColor newItem = (TextColor) second;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // The same id means the same row even if its color changed; areContentsTheSame then
        // decides whether to rebind.
        return oldItem.id == newItem.id;
    }
}
