/*
 * Holds a timer detail row for a RecyclerView and builds its binding in the constructor. It checks
 * for an image view and a TimerDelegateView under fixed ids. The image view must exist but is not
 * kept; only the root and the delegate view go into the binding.
 */
package com.dornenex.toxx.app.timer.detail;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.dornenex.toxx.app.timer.TimerDelegateView;
import com.dornenex.toxx.app.timer.databinding.ListItemTimerDetailStyleBinding;

public final class TimerDetailItem$ViewHolder extends RecyclerView.ViewHolder {
    public final ListItemTimerDetailStyleBinding binding;

    public TimerDetailItem$ViewHolder(View view) {
        super(view);
        int id = 2131296994;
        if ((ImageView)ViewBindings.findChildViewById(view, 2131296994) != null) {
            id = 2131298338;
            TimerDelegateView delegateView = (TimerDelegateView)ViewBindings.findChildViewById(view, 2131298338);
            if (delegateView != null) {
                binding = new ListItemTimerDetailStyleBinding((ConstraintLayout)view, delegateView);
                return;
            }
        }

        // Reached when either lookup fails; id still holds the id tried last, so the message names
        // the missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
