/*
 * Holds a ConstraintLayout root and one TextView, both fixed at construction. getRoot returns that
 * root, so whatever layout the caller passes becomes the binding's root view.
 */
package com.dornenex.toxx.app.settings.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogPullDiaryBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView textView;

    public DialogPullDiaryBinding(ConstraintLayout root, TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
