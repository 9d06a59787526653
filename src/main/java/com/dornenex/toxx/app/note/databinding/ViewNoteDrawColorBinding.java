/*
 * A binding for a draw color view: a FrameLayout root with one RecyclerView of colors.
 */
package com.dornenex.toxx.app.note.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ViewNoteDrawColorBinding implements ViewBinding {
    /**
     * Typed as View even though the constructor only accepts a FrameLayout.
     */
    public final View root;
    public final RecyclerView colorList;

    public ViewNoteDrawColorBinding(
            FrameLayout rootView,
            RecyclerView colorList
    ) {
        this.root = rootView;
        this.colorList = colorList;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
