/*
 * Binds one timer grid cell: bind finds the TimerDelegateView under the cell and keeps it with the
 * cell as a ConstraintLayout root.
 */
package com.dornenex.toxx.app.timer.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.toxx.R;
import com.dornenex.toxx.app.timer.TimerDelegateView;

/**
 * Binding of list_item_timer_grid: one grid cell holding the timer drawn in its style.
 */
public final class ListItemTimerGridBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TimerDelegateView viewTimerGridItem;

    private ListItemTimerGridBinding(ConstraintLayout rootView, TimerDelegateView viewTimerGridItem) {
        this.rootView = rootView;
        this.viewTimerGridItem = viewTimerGridItem;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ListItemTimerGridBinding bind(View view) {
        // The lookup's type is inferred from the variable, so a view of another class under this
        // id fails with ClassCastException here rather than coming back null.
        TimerDelegateView delegateView = ViewBindings.findChildViewById(view, R.id.viewTimerGridItem);
        if (delegateView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.viewTimerGridItem)));
        }
        // The cell view itself is cast, so only a ConstraintLayout root can be bound.
        return new ListItemTimerGridBinding((ConstraintLayout) view, delegateView);
    }
}
