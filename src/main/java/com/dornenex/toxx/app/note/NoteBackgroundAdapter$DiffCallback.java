package com.dornenex.toxx.app.note;

import androidx.recyclerview.widget.DiffUtil;

import unnamed.Checks;
import unnamed.NoteBackground;

public final class NoteBackgroundAdapter$DiffCallback extends DiffUtil.ItemCallback {
  @Override // androidx.recyclerview.widget.DiffUtil$ItemCallback
  public final boolean areContentsTheSame(Object oldItem, Object newItem) {
    NoteBackground oldBackground = (NoteBackground) oldItem;
    NoteBackground newBackground = (NoteBackground) newItem;
    Checks.checkNotNull(oldBackground, "oldItem");
    Checks.checkNotNull(newBackground, "newItem");
    return Checks.areEqual(oldBackground, newBackground);
  }
  
  @Override // androidx.recyclerview.widget.DiffUtil$ItemCallback
  public final boolean areItemsTheSame(Object oldItem, Object newItem) {
    NoteBackground oldBackground = (NoteBackground) oldItem;
    NoteBackground newBackground = (NoteBackground) newItem;
    Checks.checkNotNull(oldBackground, "oldItem");
    Checks.checkNotNull(newBackground, "newItem");
    return oldBackground.id == newBackground.id;
  }
}
