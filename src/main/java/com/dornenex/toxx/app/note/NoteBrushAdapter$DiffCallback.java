package com.dornenex.toxx.app.note;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;

import unnamed.NoteBrush;

public final class NoteBrushAdapter$DiffCallback extends DiffUtil.ItemCallback {
  @Override // androidx.recyclerview.widget.DiffUtil$ItemCallback
  public final boolean areContentsTheSame(Object oldItem, Object newItem) {
    NoteBrush oldBrush = (NoteBrush) oldItem;
    NoteBrush newBrush = (NoteBrush) newItem;
    Intrinsics.checkNotNull(oldBrush, "oldItem");
    Intrinsics.checkNotNull(newBrush, "newItem");
    return Intrinsics.areEqual(oldBrush, newBrush);
  }
  
  @Override // androidx.recyclerview.widget.DiffUtil$ItemCallback
  public final boolean areItemsTheSame(Object oldItem, Object newItem) {
    NoteBrush oldBrush = (NoteBrush) oldItem;
    NoteBrush newBrush = (NoteBrush) newItem;
    Intrinsics.checkNotNull(oldBrush, "oldItem");
    Intrinsics.checkNotNull(newBrush, "newItem");
    return oldBrush.id == newBrush.id;
  }
}
