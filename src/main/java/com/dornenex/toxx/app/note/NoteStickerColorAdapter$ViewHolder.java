/*
 * Holds a color row built from the text color item layout, using its root as the item view.
 */
package com.dornenex.toxx.app.note;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.toxx.app.note.databinding.ListItemNoteTextColorBinding;

public final class NoteStickerColorAdapter$ViewHolder extends RecyclerView.ViewHolder {
  public final ListItemNoteTextColorBinding binding;
  
  public NoteStickerColorAdapter$ViewHolder(ListItemNoteTextColorBinding binding) {
    super(binding.root);
    this.binding = binding;
  }
}
