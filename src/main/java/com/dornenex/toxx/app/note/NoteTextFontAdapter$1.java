package com.dornenex.toxx.app.note;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;

import unnamed.TextFont;

/**
 * Diff callback for fonts. Rows match by id, and a matched row is rebound only when the whole
 * TextFont is unequal.
 */
public final class NoteTextFontAdapter$1 extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object first, Object second) {
        TextFont oldItem = (TextFont) first;
        TextFont newItem = (TextFont) second;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object first, Object second) {
        TextFont oldItem = (TextFont) first;
        TextFont newItem = (TextFont) second;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // The same id means the same row; content changes are caught by areContentsTheSame.
        return oldItem.id == newItem.id;
    }
}
