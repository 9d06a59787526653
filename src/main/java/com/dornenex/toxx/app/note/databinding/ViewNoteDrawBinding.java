/*
 * Gives typed access to the draw panel's views. inflate merges the layout into a parent, and bind
 * then finds ten required ids under that parent, fails on the first one missing, and casts each to
 * its field type. Because the layout is merged, the binding's root is the parent passed in, not a
 * view from the layout.
 */
package com.dornenex.toxx.app.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.toxx.R;
import com.imendon.cococam.library.draw.DrawView;

/**
 * View binding of view_note_draw (unnamed.NoteDrawView, the note editor's draw panel, a merge layout
 * inflated into the panel): the drawing surface, undo/redo, the size and colour tabs with their
 * option host, straight/freehand, complete, and the status bar placeholder.
 */
public final class ViewNoteDrawBinding implements ViewBinding {
    /**
     * A ViewGroup rather than a layout class: with a merge layout, the root is whatever parent
     * received the children.
     */
    public final ViewGroup root;
    public final DrawView drawView;
    public final ImageView btnUndo;
    public final ImageView btnRedo;
    public final TextView btnSize;
    public final TextView btnColor;
    public final TextView btnStraight;
    public final TextView btnFreehand;
    public final TextView btnComplete;
    public final FrameLayout layoutOptions;
    public final View viewStatusBar;

    public ViewNoteDrawBinding(ViewGroup root, DrawView drawView, ImageView btnUndo, ImageView btnRedo, TextView btnSize,
                               TextView btnColor, TextView btnStraight, TextView btnFreehand, TextView btnComplete,
                               FrameLayout layoutOptions, View viewStatusBar) {
        this.root = root;
        this.drawView = drawView;
        this.btnUndo = btnUndo;
        this.btnRedo = btnRedo;
        this.btnSize = btnSize;
        this.btnColor = btnColor;
        this.btnStraight = btnStraight;
        this.btnFreehand = btnFreehand;
        this.btnComplete = btnComplete;
        this.layoutOptions = layoutOptions;
        this.viewStatusBar = viewStatusBar;
    }

    public static ViewNoteDrawBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing parent attaches the merged children to it directly, which bind relies on when it
        // searches parent.
        inflater.inflate(R.layout.view_note_draw, parent);
        return bind(parent);
    }

    public static ViewNoteDrawBinding bind(ViewGroup root) {
        // The index order is used in the return statement: 0 is the DrawView, 1 to 7 the buttons,
        // 8 the FrameLayout host, and 9 the status bar view.
        int[] ids = {R.id.drawView, R.id.btnUndo, R.id.btnRedo, R.id.btnSize, R.id.btnColor, R.id.btnStraight,
                R.id.btnFreehand, R.id.btnComplete, R.id.layoutOptions, R.id.viewStatusBar};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                // With ten required ids, any one of them missing stops the bind, and the message
                // names it by resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // viewStatusBar needs no cast because its field is a plain View; every other slot is cast,
        // and the cast throws if the layout's type differs.
        return new ViewNoteDrawBinding(root, (DrawView) views[0], (ImageView) views[1], (ImageView) views[2],
                (TextView) views[3], (TextView) views[4], (TextView) views[5], (TextView) views[6], (TextView) views[7],
                (FrameLayout) views[8], views[9]);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
