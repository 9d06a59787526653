/*
 * Implements ViewBinding with a getRoot that returns null instead of any view.
 */
package com.dornenex.toxx.app.pick.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemImageBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
