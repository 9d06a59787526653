/*
 * Finds the note text editor's twelve child views under a given root and keeps them as typed
 * fields. bind looks each id up in a fixed order, stops at the first one with no view, and passes
 * the found array to the private constructor, which casts each slot by its index.
 */
package com.dornenex.toxx.app.note.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.toxx.R;

/**
 * Binding of view_note_text (a merge layout inflated into unnamed.NoteTextView): the text field over its rounded
 * background, the tool row (keyboard, font, colour, size down/up with its label, done) and the panel host layout
 * where the font and colour panels open.
 */
public final class ViewNoteTextBinding implements ViewBinding {
    /**
     * The view handed to bind, returned as is by getRoot.
     */
    public final View root;
    public final View viewBackground;
    public final View card;
    public final View viewEditBackground;
    public final EditText edit;
    public final TextView btnIme;
    public final TextView btnFont;
    public final TextView btnColor;
    public final TextView btnDecreaseSize;
    public final TextView textSize;
    public final TextView btnIncreaseSize;
    public final TextView btnComplete;
    public final FrameLayout layout;

    /**
     * Reads the array by position, so its slots must follow the ids order in bind; e.g. slot 3 is
     * R.id.edit and is cast to EditText, and a shifted order would throw ClassCastException.
     */
    private ViewNoteTextBinding(View root, View[] views) {
        this.root = root;
        this.viewBackground = views[0];
        this.card = views[1];
        this.viewEditBackground = views[2];
        this.edit = (EditText) views[3];
        this.btnIme = (TextView) views[4];
        this.btnFont = (TextView) views[5];
        this.btnColor = (TextView) views[6];
        this.btnDecreaseSize = (TextView) views[7];
        this.textSize = (TextView) views[8];
        this.btnIncreaseSize = (TextView) views[9];
        this.btnComplete = (TextView) views[10];
        this.layout = (FrameLayout) views[11];
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ViewNoteTextBinding bind(View root) {
        int[] ids = {R.id.viewBackground, R.id.card, R.id.viewEditBackground, R.id.edit, R.id.btnIme, R.id.btnFont,
                R.id.btnColor, R.id.btnDecreaseSize, R.id.textSize, R.id.btnIncreaseSize, R.id.btnComplete, R.id.layout};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                // The first id with no view ends binding; the message names that id's resource,
                // and later ids are not checked.
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        return new ViewNoteTextBinding(root, views);
    }
}
