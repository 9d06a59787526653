package com.dornenex.toxx.app.note;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;

import unnamed.NoteFrame;

public final class NoteFrameAdapter$DiffCallback extends DiffUtil.ItemCallback {
  @Override // androidx.recyclerview.widget.DiffUtil$ItemCallback
  public final boolean areContentsTheSame(Object oldItem, Object newItem) {
    NoteFrame oldFrame = (NoteFrame) oldItem;
    NoteFrame newFrame = (NoteFrame) newItem;
    Intrinsics.checkNotNull(oldFrame, "oldItem");
    Intrinsics.checkNotNull(newFrame, "newItem");
    return Intrinsics.areEqual(oldFrame, newFrame);
  }
  
  @Override // androidx.recyclerview.widget.DiffUtil$ItemCallback
  public final boolean areItemsTheSame(Object oldItem, Object newItem) {
    NoteFrame oldFrame = (NoteFrame) oldItem;
    NoteFrame newFrame = (NoteFrame) newItem;
    Intrinsics.checkNotNull(oldFrame, "oldItem");
    Intrinsics.checkNotNull(newFrame, "newItem");
    return oldFrame.id == newFrame.id;
  }
}
