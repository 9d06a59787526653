package com.dornenex.toxx.app.note;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.toxx.app.note.databinding.ListItemNoteTextFontBinding;

/**
 * Keeps the font item binding so binding a row reaches its views without lookups.
 */
public final class NoteTextFontAdapter$ViewHolder extends RecyclerView.ViewHolder {
    public final ListItemNoteTextFontBinding binding;

    public NoteTextFontAdapter$ViewHolder(ListItemNoteTextFontBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
