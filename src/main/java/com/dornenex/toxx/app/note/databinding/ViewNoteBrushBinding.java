/*
 * Holds the brush panel's root, its close card and two lists. It has the same shape as the
 * background panel's binding and is built from supplied views.
 */
package com.dornenex.toxx.app.note.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/** View binding of view_note_brush (the note editor's brush panel), which NoteViewBrush inflates into itself. */
public final class ViewNoteBrushBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialCardView buttonClose;
    /**
     * The category strip and the brush list are distinct RecyclerViews with their own adapters.
     */
    public final RecyclerView listCategory;
    public final RecyclerView listView;

    /**
     * Stores the four views exactly as passed, without any lookup.
     */
    public ViewNoteBrushBinding(ConstraintLayout root, MaterialCardView buttonClose, RecyclerView listCategory, RecyclerView listView) {
        this.root = root;
        this.buttonClose = buttonClose;
        this.listCategory = listCategory;
        this.listView = listView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
