/*
 * Tells the list differ how to compare two FontInfo values. Two entries are the same row when
 * their id fields match, and they are unchanged only when the objects are equal.
 * FontSettingsFragment builds its AsyncDifferConfig from this callback.
 */
package com.dornenex.toxx.app.settings;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;

import unnamed.FontInfo;

public final class FontItemDiffCallback extends DiffUtil.ItemCallback {

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        FontInfo oldItem1 = (FontInfo) oldItem;
        FontInfo newItem1 = (FontInfo) newItem;
        Intrinsics.checkNotNullParameter(oldItem1, "oldItem");
        Intrinsics.checkNotNullParameter(newItem1, "newItem");
        return Intrinsics.areEqual(oldItem1, newItem1);
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        FontInfo oldItem1 = (FontInfo) oldItem;
        FontInfo newItem1 = (FontInfo) newItem;
        Intrinsics.checkNotNullParameter(oldItem1, "oldItem");
        Intrinsics.checkNotNullParameter(newItem1, "newItem");
        // Identity rests on id alone. An entry whose other fields change keeps its row, and is
        // then compared for contents by equals above.
        return oldItem1.id == newItem1.id;
    }
}
