package com.dornenex.toxx.app.note;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;

import unnamed.NoteBackground;

public final class NoteBackgroundAdapter$DiffCallback extends DiffUtil.ItemCallback {
  @Override // androidx.recyclerview.widget.DiffUtil$ItemCallback
  public final boolean areContentsTheSame(Object oldItem, Object newItem) {
    NoteBackground oldBackground = (NoteBackground) oldItem;
    NoteBackground newBackground = (NoteBackground) newItem;
    Intrinsics.checkNotNull(oldBackground, "oldItem");
    Intrinsics.checkNotNull(newBackground, "newItem");
    return Intrinsics.areEqual(oldBackground, newBackground);
  }
  
  @Override // androidx.recyclerview.widget.DiffUtil$ItemCallback
  public final boolean areItemsTheSame(Object oldItem, Object newItem) {
    NoteBackground oldBackground = (NoteBackground) oldItem;
    NoteBackground newBackground = (NoteBackground) newItem;
    Intrinsics.checkNotNull(oldBackground, "oldItem");
    Intrinsics.checkNotNull(newBackground, "newItem");
    return oldBackground.id == newBackground.id;
  }
}
