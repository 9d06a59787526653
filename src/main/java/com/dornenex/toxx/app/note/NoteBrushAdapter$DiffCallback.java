package com.dornenex.toxx.app.note;

import androidx.recyclerview.widget.DiffUtil;

import unnamed.Checks;
import unnamed.NoteBrush;

public final class NoteBrushAdapter$DiffCallback extends DiffUtil.ItemCallback {
  @Override // androidx.recyclerview.widget.DiffUtil$ItemCallback
  public final boolean areContentsTheSame(Object oldItem, Object newItem) {
    NoteBrush oldBrush = (NoteBrush) oldItem;
    NoteBrush newBrush = (NoteBrush) newItem;
    Checks.checkNotNull(oldBrush, "oldItem");
    Checks.checkNotNull(newBrush, "newItem");
    return Checks.areEqual(oldBrush, newBrush);
  }
  
  @Override // androidx.recyclerview.widget.DiffUtil$ItemCallback
  public final boolean areItemsTheSame(Object oldItem, Object newItem) {
    NoteBrush oldBrush = (NoteBrush) oldItem;
    NoteBrush newBrush = (NoteBrush) newItem;
    Checks.checkNotNull(oldBrush, "oldItem");
    Checks.checkNotNull(newBrush, "newItem");
    return oldBrush.id == newBrush.id;
  }
}
