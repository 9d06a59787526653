package com.dornenex.toxx.app.note;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.toxx.app.note.databinding.ListItemNoteBackgroundCategoryBinding;

public final class NoteBrushCategoryAdapter$ViewHolder extends RecyclerView.ViewHolder {
  public final ListItemNoteBackgroundCategoryBinding binding;
  
  /**
   * Uses the background category item binding, with binding.text as the whole row.
   */
  public NoteBrushCategoryAdapter$ViewHolder(ListItemNoteBackgroundCategoryBinding binding) {
    super(binding.text);
    this.binding = binding;
  }
}
