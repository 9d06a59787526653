/*
 * Wraps the timer-selection screen's layout so callers reach the create button and the timer list
 * as typed fields instead of repeated lookups. inflate builds the layout, finds both required
 * children by id and passes them, with the root, into the constructor. getRoot then hands back
 * that root for the screen to display.
 */
package com.dornenex.toxx.app.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.toxx.R;

/**
 * Binding of activity_select_timer (a widget's timer choice): the timer list and the create button.
 */
public final class ActivitySelectTimerBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button btnSelectTimerCreate;
    public final RecyclerView listSelectTimer;

    public ActivitySelectTimerBinding(LinearLayout rootView, Button btnSelectTimerCreate, RecyclerView listSelectTimer) {
        this.rootView = rootView;
        this.btnSelectTimerCreate = btnSelectTimerCreate;
        this.listSelectTimer = listSelectTimer;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ActivitySelectTimerBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller attaches the root itself. The
        // root must be a LinearLayout, or the cast in the return statement fails.
        View view = inflater.inflate(R.layout.activity_select_timer, null, false);
        // The order of this array decides the index each view gets: index 0 becomes the button and
        // index 1 the list, matching the constructor arguments.
        int[] ids = {R.id.btnSelectTimerCreate, R.id.listSelectTimer};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            // The loop stops at the first child not found, and the exception names that id's
            // resource even when later ones are missing too.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new ActivitySelectTimerBinding((LinearLayout) view, (Button) views[0], (RecyclerView) views[1]);
    }
}
