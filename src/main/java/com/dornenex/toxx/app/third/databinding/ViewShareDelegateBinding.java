/*
 * Implements ViewBinding with no fields; getRoot returns null to all callers.
 */
package com.dornenex.toxx.app.third.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ViewShareDelegateBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
