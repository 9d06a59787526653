/*
 * A view binding whose whole layout is a single TextView, used as a background category list item.
 */
package com.dornenex.toxx.app.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ListItemNoteBackgroundCategoryBinding implements ViewBinding {
    public final TextView root;

    public ListItemNoteBackgroundCategoryBinding(
            TextView rootView
    ) {
        this.root = rootView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Inflates with attachToRoot false, so the caller adds the view to the parent itself. A null
     * result throws a NullPointerException naming rootView. The root is cast to TextView, so the
     * layout's root must be one.
     */
    public static ListItemNoteBackgroundCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(2131493346, parent, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        } else {
            return new ListItemNoteBackgroundCategoryBinding((TextView) view);
        }
    }
}
