/*
 * A binding for a text color list item: a FrameLayout root holding a MaterialCardView named image.
 */
package com.dornenex.toxx.app.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dornenex.toxx.R;

public final class ListItemNoteTextColorBinding implements ViewBinding {
    public final FrameLayout root;
    public final MaterialCardView image;

    public ListItemNoteTextColorBinding(
            FrameLayout rootView,
            MaterialCardView image
    ) {
        this.root = rootView;
        this.image = image;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Inflates without attaching, so the caller adds the view to parent. The image child is
     * required: if no child with R.id.image exists, it throws a NullPointerException naming that
     * ID's resource name. The root is cast to FrameLayout, so the layout's root must be one.
     */
    public static ListItemNoteTextColorBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(2131493356, parent, false);
        MaterialCardView image = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.image);
        if (image == null) {
            String resourceName = view.getResources().getResourceName(R.id.image);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            return new ListItemNoteTextColorBinding((FrameLayout) view, image);
        }
    }
}
