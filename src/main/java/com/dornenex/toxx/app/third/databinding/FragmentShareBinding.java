/*
 * Implements ViewBinding without views, and its getRoot returns null.
 */
package com.dornenex.toxx.app.third.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class FragmentShareBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
