package com.dornenex.toxx.app.timer.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for this layout; it exposes no view fields.
 */
public final class ActivitySelectTimerBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
