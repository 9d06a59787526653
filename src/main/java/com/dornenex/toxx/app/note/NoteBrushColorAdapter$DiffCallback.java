package com.dornenex.toxx.app.note;

import androidx.recyclerview.widget.DiffUtil;

import unnamed.Checks;
import unnamed.DrawStyle;

public final class NoteBrushColorAdapter$DiffCallback extends DiffUtil.ItemCallback {
  @Override // androidx.recyclerview.widget.DiffUtil$ItemCallback
  public final boolean areContentsTheSame(Object oldItem, Object newItem) {
    DrawStyle oldStyle = (DrawStyle) oldItem;
    DrawStyle newStyle = (DrawStyle) newItem;
    Checks.checkNotNull(oldStyle, "oldItem");
    Checks.checkNotNull(newStyle, "newItem");
    return Checks.areEqual(oldStyle, newStyle);
  }
  
  @Override // androidx.recyclerview.widget.DiffUtil$ItemCallback
  public final boolean areItemsTheSame(Object oldItem, Object newItem) {
    DrawStyle oldStyle = (DrawStyle) oldItem;
    DrawStyle newStyle = (DrawStyle) newItem;
    Checks.checkNotNull(oldStyle, "oldItem");
    Checks.checkNotNull(newStyle, "newItem");
    return oldStyle.id == newStyle.id;
  }
}
