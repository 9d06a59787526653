/*
 * Pairs the root ConstraintLayout of a timer detail row with the TimerDelegateView inside it. It
 * does no lookups itself, so the view holder that builds it must find the delegate view first.
 */
package com.dornenex.toxx.app.timer.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dornenex.toxx.app.timer.TimerDelegateView;

public final class ListItemTimerDetailStyleBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final TimerDelegateView delegateView;
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public ListItemTimerDetailStyleBinding(ConstraintLayout rootLayout, TimerDelegateView delegateView) {
        this.rootLayout = rootLayout;
        this.delegateView = delegateView;
    }
}
