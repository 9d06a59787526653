/*
 * Holds one sticker category row's binding, passing its root to RecyclerView as the item view.
 */
package com.dornenex.toxx.app.note;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.toxx.app.note.databinding.ListItemNoteStickerCategoryBinding;

public final class NoteStickerCategoryAdapter$ViewHolder extends RecyclerView.ViewHolder {
  public final ListItemNoteStickerCategoryBinding binding;
  
  public NoteStickerCategoryAdapter$ViewHolder(ListItemNoteStickerCategoryBinding binding) {
    super(binding.root);
    this.binding = binding;
  }
}
