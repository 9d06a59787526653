/*
 * Pairs a root view with one TextView, both fixed at construction. getRoot returns the root, and
 * the TextView is reached through its public field.
 */
package com.dornenex.toxx.app.settings.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class PasswordDigitsBinding implements ViewBinding {
    public final View root;
    public final TextView textView;

    public PasswordDigitsBinding(View root, TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
