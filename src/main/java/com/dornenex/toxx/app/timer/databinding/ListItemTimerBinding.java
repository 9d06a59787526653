/*
 * Binds a timer list row: bind finds seven child views by id under the row, stops at the first one
 * with no view, and hands them to the private constructor with the row itself as root.
 */
package com.dornenex.toxx.app.timer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.toxx.R;

/**
 * Binding of list_item_timer: the row's content (day count, name, target date) and its edit,
 * delete and pin actions.
 */
public final class ListItemTimerBinding implements ViewBinding {
    /**
     * The same object as the view passed to bind.
     */
    public final ConstraintLayout rootView;
    public final ConstraintLayout layoutTimerItem;
    public final TextView textTimerItemDay;
    public final TextView textTimerItemName;
    public final TextView textTimerItemTargetDate;
    public final View viewTimerItemDelete;
    public final View viewTimerItemEdit;
    public final View viewTimerItemPin;

    private ListItemTimerBinding(ConstraintLayout rootView, ConstraintLayout layoutTimerItem, TextView textTimerItemDay,
            TextView textTimerItemName, TextView textTimerItemTargetDate, View viewTimerItemDelete,
            View viewTimerItemEdit, View viewTimerItemPin) {
        this.rootView = rootView;
        this.layoutTimerItem = layoutTimerItem;
        this.textTimerItemDay = textTimerItemDay;
        this.textTimerItemName = textTimerItemName;
        this.textTimerItemTargetDate = textTimerItemTargetDate;
        this.viewTimerItemDelete = viewTimerItemDelete;
        this.viewTimerItemEdit = viewTimerItemEdit;
        this.viewTimerItemPin = viewTimerItemPin;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ListItemTimerBinding bind(View view) {
        // The order here fixes each view's index in views, which the constructor call below reads
        // back; e.g. index 3 is the target date text.
        int[] ids = {R.id.layoutTimerItem, R.id.textTimerItemDay, R.id.textTimerItemName, R.id.textTimerItemTargetDate,
                R.id.viewTimerItemDelete, R.id.viewTimerItemEdit, R.id.viewTimerItemPin};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                // Thrown on the first id with no view, naming that resource; later ids are not
                // checked.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The row itself must be a ConstraintLayout, as must the layoutTimerItem view, or the
        // casts throw ClassCastException; the delete, edit and pin views stay plain Views.
        return new ListItemTimerBinding((ConstraintLayout) view, (ConstraintLayout) views[0], (TextView) views[1],
                (TextView) views[2], (TextView) views[3], views[4], views[5], views[6]);
    }
}
