package com.dornenex.toxx.app.note;

import androidx.recyclerview.widget.DiffUtil;

import unnamed.Checks;
import unnamed.NoteFrame;

public final class NoteFrameAdapter$DiffCallback extends DiffUtil.ItemCallback {
  @Override // androidx.recyclerview.widget.DiffUtil$ItemCallback
  public final boolean areContentsTheSame(Object oldItem, Object newItem) {
    NoteFrame oldFrame = (NoteFrame) oldItem;
    NoteFrame newFrame = (NoteFrame) newItem;
    Checks.checkNotNull(oldFrame, "oldItem");
    Checks.checkNotNull(newFrame, "newItem");
    return Checks.areEqual(oldFrame, newFrame);
  }
  
  @Override // androidx.recyclerview.widget.DiffUtil$ItemCallback
  public final boolean areItemsTheSame(Object oldItem, Object newItem) {
    NoteFrame oldFrame = (NoteFrame) oldItem;
    NoteFrame newFrame = (NoteFrame) newItem;
    Checks.checkNotNull(oldFrame, "oldItem");
    Checks.checkNotNull(newFrame, "newItem");
    return oldFrame.id == newFrame.id;
  }
}
