package com.dornenex.toxx.app.note;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.toxx.app.note.databinding.ListItemNoteFrameCategoryBinding;

public final class NoteFrameCategoryAdapter$ViewHolder extends RecyclerView.ViewHolder {
  public final ListItemNoteFrameCategoryBinding binding;
  
  /**
   * binding.text is the whole row, so the text view is the recycled item view.
   */
  public NoteFrameCategoryAdapter$ViewHolder(ListItemNoteFrameCategoryBinding binding) {
    super(binding.text);
    this.binding = binding;
  }
}
