/*
 * Holds the root ConstraintLayout of a pinned-timer row and its TimerDelegateView.
 * TimerPinItem$ViewHolder finds the delegate view, builds this binding, and afterwards reads only
 * delegateView.
 */
package com.dornenex.toxx.app.timer.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dornenex.toxx.app.timer.TimerDelegateView;

public final class ListItemTimerPinBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final TimerDelegateView delegateView;
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public ListItemTimerPinBinding(ConstraintLayout rootLayout, TimerDelegateView delegateView) {
        this.rootLayout = rootLayout;
        this.delegateView = delegateView;
    }
}
