/*
 * Implements ViewBinding with no fields, and getRoot returns null, so no root view is exposed.
 */
package com.dornenex.toxx.app.base.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DialogRateBinding implements ViewBinding {

    @Override
    public View getRoot() {
        return null;
    }
}
