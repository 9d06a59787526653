/*
 * Holds the sticker row binding, with its root as the item view given to RecyclerView.
 */
package com.dornenex.toxx.app.note;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.toxx.app.note.databinding.ListItemNoteStickerBinding;

public final class NoteStickerAdapter$ViewHolder extends RecyclerView.ViewHolder {
  public final ListItemNoteStickerBinding binding;
  
  public NoteStickerAdapter$ViewHolder(ListItemNoteStickerBinding binding) {
    super(binding.root);
    this.binding = binding;
  }
}
