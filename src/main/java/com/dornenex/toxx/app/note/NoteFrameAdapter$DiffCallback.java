/*
 * Tells DiffUtil how to match and compare note frames when a frame list is updated.
 */
package com.dornenex.toxx.app.note;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;

import unnamed.NoteFrameEntity;

public final class NoteFrameAdapter$DiffCallback extends DiffUtil.ItemCallback<NoteFrameEntity> {
  @Override // androidx.recyclerview.widget.DiffUtil$ItemCallback
  public final boolean areContentsTheSame(NoteFrameEntity oldItem, NoteFrameEntity newItem) {
    NoteFrameEntity oldFrame = (NoteFrameEntity) oldItem;
    NoteFrameEntity newFrame = (NoteFrameEntity) newItem;
    Intrinsics.checkNotNull(oldFrame, "oldItem");
    Intrinsics.checkNotNull(newFrame, "newItem");
    // Intrinsics.areEqual is a null-tolerant equals. Two frames with the same id but different
    // fields give true from areItemsTheSame and false here, so DiffUtil rebinds that row instead
    // of removing and inserting it.
    return Intrinsics.areEqual(oldFrame, newFrame);
  }
  
  @Override // androidx.recyclerview.widget.DiffUtil$ItemCallback
  public final boolean areItemsTheSame(NoteFrameEntity oldItem, NoteFrameEntity newItem) {
    NoteFrameEntity oldFrame = (NoteFrameEntity) oldItem;
    NoteFrameEntity newFrame = (NoteFrameEntity) newItem;
    Intrinsics.checkNotNull(oldFrame, "oldItem");
    Intrinsics.checkNotNull(newFrame, "newItem");
    return oldFrame.id == newFrame.id;
  }
}
