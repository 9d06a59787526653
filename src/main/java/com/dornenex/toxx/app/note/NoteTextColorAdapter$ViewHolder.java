package com.dornenex.toxx.app.note;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.toxx.app.note.databinding.ListItemNoteTextColorBinding;

/**
 * Keeps the text color item binding so binding a row reaches its views without lookups.
 */
public final class NoteTextColorAdapter$ViewHolder extends RecyclerView.ViewHolder {
    public final ListItemNoteTextColorBinding binding;

    public NoteTextColorAdapter$ViewHolder(ListItemNoteTextColorBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
