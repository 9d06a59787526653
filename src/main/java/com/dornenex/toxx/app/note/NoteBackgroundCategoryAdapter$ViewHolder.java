package com.dornenex.toxx.app.note;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.toxx.app.note.databinding.ListItemNoteBackgroundCategoryBinding;

public final class NoteBackgroundCategoryAdapter$ViewHolder extends RecyclerView.ViewHolder {
  public final ListItemNoteBackgroundCategoryBinding binding;
  
  /**
   * The item view is binding.text itself, so the text view makes up the entire row.
   */
  public NoteBackgroundCategoryAdapter$ViewHolder(ListItemNoteBackgroundCategoryBinding binding) {
    super(binding.text);
    this.binding = binding;
  }
}
