package com.dornenex.toxx.app.note;

import androidx.recyclerview.widget.DiffUtil;

import unnamed.Checks;
import unnamed.NoteBrushCategory;

public final class NoteBrushCategoryAdapter$DiffCallback extends DiffUtil.ItemCallback {
  @Override // androidx.recyclerview.widget.DiffUtil$ItemCallback
  public final boolean areContentsTheSame(Object oldItem, Object newItem) {
    NoteBrushCategory oldCategory = (NoteBrushCategory) oldItem;
    NoteBrushCategory newCategory = (NoteBrushCategory) newItem;
    Checks.checkNotNull(oldCategory, "oldItem");
    Checks.checkNotNull(newCategory, "newItem");
    return Checks.areEqual(oldCategory, newCategory);
  }
  
  @Override // androidx.recyclerview.widget.DiffUtil$ItemCallback
  public final boolean areItemsTheSame(Object oldItem, Object newItem) {
    NoteBrushCategory oldCategory = (NoteBrushCategory) oldItem;
    NoteBrushCategory newCategory = (NoteBrushCategory) newItem;
    Checks.checkNotNull(oldCategory, "oldItem");
    Checks.checkNotNull(newCategory, "newItem");
    return oldCategory.id == newCategory.id;
  }
}
