package com.dornenex.toxx.app.note;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.toxx.app.note.databinding.ListItemNoteTextColorBinding;

public final class NoteBrushColorAdapter$ViewHolder extends RecyclerView.ViewHolder {
  public final ListItemNoteTextColorBinding binding;
  
  /**
   * The row's item view is the binding root, shared layout type with the sticker colors.
   */
  public NoteBrushColorAdapter$ViewHolder(ListItemNoteTextColorBinding binding) {
    super(binding.root);
    this.binding = binding;
  }
}
