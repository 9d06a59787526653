/*
 * Tells DiffUtil how to match and compare stickers in a list.
 */
package com.dornenex.toxx.app.note;

import com.xiaopo.flying.sticker.Sticker;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;


public final class NoteStickerAdapter$DiffCallback extends DiffUtil.ItemCallback {
  @Override // androidx.recyclerview.widget.DiffUtil$ItemCallback
  public final boolean areContentsTheSame(Object oldItem, Object newItem) {
    // The callback is raw, so items arrive as Object and are cast. A non-Sticker item would throw
    // ClassCastException here.
    Sticker oldSticker = (Sticker) oldItem;
    Sticker newSticker = (Sticker) newItem;
    Intrinsics.checkNotNull(oldSticker, "oldItem");
    Intrinsics.checkNotNull(newSticker, "newItem");
    return Intrinsics.areEqual(oldSticker, newSticker);
  }
  
  @Override // androidx.recyclerview.widget.DiffUtil$ItemCallback
  public final boolean areItemsTheSame(Object oldItem, Object newItem) {
    Sticker oldSticker = (Sticker) oldItem;
    Sticker newSticker = (Sticker) newItem;
    Intrinsics.checkNotNull(oldSticker, "oldItem");
    Intrinsics.checkNotNull(newSticker, "newItem");
    // A sticker keeps its row while its id is unchanged; any other change is left to
    // areContentsTheSame.
    return oldSticker.id == newSticker.id;
  }
}
