package com.dornenex.toxx.app.note;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.toxx.app.note.databinding.ListItemNoteBrushBinding;

public final class NoteBrushAdapter$ViewHolder extends RecyclerView.ViewHolder {
  public final ListItemNoteBrushBinding binding;
  
  /**
   * The item view is the binding root, so the whole row layout is recycled together.
   */
  public NoteBrushAdapter$ViewHolder(ListItemNoteBrushBinding binding) {
    super(binding.root);
    this.binding = binding;
  }
}
