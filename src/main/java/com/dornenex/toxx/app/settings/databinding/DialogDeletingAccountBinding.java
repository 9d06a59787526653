/*
 * Implements ViewBinding with no bound views, and getRoot returns null to every caller.
 */
package com.dornenex.toxx.app.settings.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DialogDeletingAccountBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
