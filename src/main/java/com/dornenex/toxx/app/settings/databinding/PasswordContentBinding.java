/*
 * Holds only the root view given to the constructor, which getRoot returns unchanged, and binds no
 * child views.
 */
package com.dornenex.toxx.app.settings.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class PasswordContentBinding implements ViewBinding {
    public final View root;

    public PasswordContentBinding(View root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
