package com.dornenex.toxx.app.note;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;

import unnamed.DrawStyle;

public final class NoteBrushColorAdapter$DiffCallback extends DiffUtil.ItemCallback {
  @Override // androidx.recyclerview.widget.DiffUtil$ItemCallback
  public final boolean areContentsTheSame(Object oldItem, Object newItem) {
    DrawStyle oldStyle = (DrawStyle) oldItem;
    DrawStyle newStyle = (DrawStyle) newItem;
    Intrinsics.checkNotNull(oldStyle, "oldItem");
    Intrinsics.checkNotNull(newStyle, "newItem");
    return Intrinsics.areEqual(oldStyle, newStyle);
  }
  
  @Override // androidx.recyclerview.widget.DiffUtil$ItemCallback
  public final boolean areItemsTheSame(Object oldItem, Object newItem) {
    DrawStyle oldStyle = (DrawStyle) oldItem;
    DrawStyle newStyle = (DrawStyle) newItem;
    Intrinsics.checkNotNull(oldStyle, "oldItem");
    Intrinsics.checkNotNull(newStyle, "newItem");
    return oldStyle.id == newStyle.id;
  }
}
