/*
 * Finds the transparency panel's four child views under a root and keeps them with it. bind checks
 * them one after another in nested ifs and builds the binding only when every one was found.
 */
package com.dornenex.toxx.app.note.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.toxx.R;
import com.google.android.material.slider.Slider;

/**
 * Binding of view_note_transparency (NoteTransparencyView, the note editor's transparency panel): the
 * slider, the collapse button and the thumb that follows the slider's value.
 */
public final class ViewNoteTransparencyBinding implements ViewBinding {
    public final View root;
    public final ImageView btnCollapse;
    public final ImageView imageThumb;
    public final Slider slider;
    public final View viewThumbDocker;

    /**
     * Public, so callers already holding the views can build a binding without the null checks of
     * bind.
     */
    public ViewNoteTransparencyBinding(View root, ImageView btnCollapse, ImageView imageThumb, Slider slider, View viewThumbDocker) {
        this.root = root;
        this.btnCollapse = btnCollapse;
        this.imageThumb = imageThumb;
        this.slider = slider;
        this.viewThumbDocker = viewThumbDocker;
    }

    public static ViewNoteTransparencyBinding bind(View rootView) {
        // id is set before each lookup, so after a failed one it still holds the id that found
        // nothing, which the exception below reports.
        int id = R.id.btnCollapse;
        ImageView btnCollapse = ViewBindings.findChildViewById(rootView, id);
        if (btnCollapse != null) {
            id = R.id.imageThumb;
            ImageView imageThumb = ViewBindings.findChildViewById(rootView, id);
            if (imageThumb != null) {
                id = R.id.slider;
                Slider slider = ViewBindings.findChildViewById(rootView, id);
                if (slider != null) {
                    id = R.id.viewThumbDocker;
                    View viewThumbDocker = ViewBindings.findChildViewById(rootView, id);
                    if (viewThumbDocker != null) {
                        return new ViewNoteTransparencyBinding(rootView, btnCollapse, imageThumb, slider, viewThumbDocker);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; e.g. with no slider, id is R.id.slider and the
        // message names it, while viewThumbDocker is never looked for.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
