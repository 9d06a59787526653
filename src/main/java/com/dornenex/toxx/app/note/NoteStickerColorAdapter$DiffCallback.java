package com.dornenex.toxx.app.note;

import androidx.recyclerview.widget.DiffUtil;

import unnamed.Checks;
import unnamed.TintColor;

public final class NoteStickerColorAdapter$DiffCallback extends DiffUtil.ItemCallback {
  @Override // androidx.recyclerview.widget.DiffUtil$ItemCallback
  public final boolean areContentsTheSame(Object oldItem, Object newItem) {
    TintColor oldColor = (TintColor) oldItem;
    TintColor newColor = (TintColor) newItem;
    Checks.checkNotNull(oldColor, "oldItem");
    Checks.checkNotNull(newColor, "newItem");
    return Checks.areEqual(oldColor, newColor);
  }
  
  @Override // androidx.recyclerview.widget.DiffUtil$ItemCallback
  public final boolean areItemsTheSame(Object oldItem, Object newItem) {
    TintColor oldColor = (TintColor) oldItem;
    TintColor newColor = (TintColor) newItem;
    Checks.checkNotNull(oldColor, "oldItem");
    Checks.checkNotNull(newColor, "newItem");
    return oldColor.id == newColor.id;
  }
}
