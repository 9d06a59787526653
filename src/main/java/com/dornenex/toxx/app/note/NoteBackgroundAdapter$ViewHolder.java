package com.dornenex.toxx.app.note;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.toxx.app.note.databinding.ListItemNoteBackgroundBinding;

public final class NoteBackgroundAdapter$ViewHolder extends RecyclerView.ViewHolder {
  public final ListItemNoteBackgroundBinding binding;
  
  /**
   * The row's item view is the binding root, so the whole item layout is recycled as one.
   */
  public NoteBackgroundAdapter$ViewHolder(ListItemNoteBackgroundBinding binding) {
    super(binding.root);
    this.binding = binding;
  }
}
