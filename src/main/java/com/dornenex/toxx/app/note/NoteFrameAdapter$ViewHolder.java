/*
 * Holds one frame row's binding so the adapter can reach its views directly.
 */
package com.dornenex.toxx.app.note;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.toxx.app.note.databinding.ListItemNoteFrameBinding;

public final class NoteFrameAdapter$ViewHolder extends RecyclerView.ViewHolder {
  public final ListItemNoteFrameBinding binding;
  
  public NoteFrameAdapter$ViewHolder(ListItemNoteFrameBinding binding) {
    super(binding.root);
    this.binding = binding;
  }
}
