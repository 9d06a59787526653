package com.dornenex.toxx.app.note;

import androidx.recyclerview.widget.DiffUtil;

import unnamed.Checks;
import unnamed.NoteFrameCategory;

public final class NoteFrameCategoryAdapter$DiffCallback extends DiffUtil.ItemCallback {
  @Override // androidx.recyclerview.widget.DiffUtil$ItemCallback
  public final boolean areContentsTheSame(Object oldItem, Object newItem) {
    NoteFrameCategory oldCategory = (NoteFrameCategory) oldItem;
    NoteFrameCategory newCategory = (NoteFrameCategory) newItem;
    Checks.checkNotNull(oldCategory, "oldItem");
    Checks.checkNotNull(newCategory, "newItem");
    return Checks.areEqual(oldCategory, newCategory);
  }
  
  @Override // androidx.recyclerview.widget.DiffUtil$ItemCallback
  public final boolean areItemsTheSame(Object oldItem, Object newItem) {
    NoteFrameCategory oldCategory = (NoteFrameCategory) oldItem;
    NoteFrameCategory newCategory = (NoteFrameCategory) newItem;
    Checks.checkNotNull(oldCategory, "oldItem");
    Checks.checkNotNull(newCategory, "newItem");
    return oldCategory.id == newCategory.id;
  }
}
