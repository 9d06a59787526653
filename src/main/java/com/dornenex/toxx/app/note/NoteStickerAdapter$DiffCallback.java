package com.dornenex.toxx.app.note;

import androidx.recyclerview.widget.DiffUtil;

import unnamed.Checks;
import unnamed.Sticker;

public final class NoteStickerAdapter$DiffCallback extends DiffUtil.ItemCallback {
  @Override // androidx.recyclerview.widget.DiffUtil$ItemCallback
  public final boolean areContentsTheSame(Object oldItem, Object newItem) {
    Sticker oldSticker = (Sticker) oldItem;
    Sticker newSticker = (Sticker) newItem;
    Checks.checkNotNull(oldSticker, "oldItem");
    Checks.checkNotNull(newSticker, "newItem");
    return Checks.areEqual(oldSticker, newSticker);
  }
  
  @Override // androidx.recyclerview.widget.DiffUtil$ItemCallback
  public final boolean areItemsTheSame(Object oldItem, Object newItem) {
    Sticker oldSticker = (Sticker) oldItem;
    Sticker newSticker = (Sticker) newItem;
    Checks.checkNotNull(oldSticker, "oldItem");
    Checks.checkNotNull(newSticker, "newItem");
    return oldSticker.id == newSticker.id;
  }
}
