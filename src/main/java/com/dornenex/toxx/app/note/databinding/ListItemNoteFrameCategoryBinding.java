/*
 * A binding for a frame category item whose whole layout is a TextView. getRoot narrows its return
 * type to TextView, so callers need no cast.
 */
package com.dornenex.toxx.app.note.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ListItemNoteFrameCategoryBinding implements ViewBinding {
    public final TextView root;

    public ListItemNoteFrameCategoryBinding(
            TextView rootView
    ) {
        this.root = rootView;
    }

    @Override
    public final TextView getRoot() {
        return root;
    }
}
