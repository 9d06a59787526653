/*
 * Holds the tintable sticker panel's card root, its colour list and its transparency view, all
 * handed in already found.
 */
package com.dornenex.toxx.app.note.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dornenex.toxx.app.note.NoteTransparencyView;
import com.google.android.material.card.MaterialCardView;

/** View binding of view_note_tintable_sticker (unnamed.TintableStickerView): the tint colours and the transparency slider. */
public final class ViewNoteTintableStickerBinding implements ViewBinding {
    public final MaterialCardView root;
    public final RecyclerView listColor;
    public final NoteTransparencyView viewTransparency;

    /**
     * Public and without lookups, so the caller must find the three views and check them for null
     * itself.
     */
    public ViewNoteTintableStickerBinding(MaterialCardView root, RecyclerView listColor, NoteTransparencyView viewTransparency) {
        this.root = root;
        this.listColor = listColor;
        this.viewTransparency = viewTransparency;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
