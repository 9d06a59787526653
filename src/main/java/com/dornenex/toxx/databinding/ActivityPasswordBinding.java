/*
 * Holds the password screen's views, passed in already found by the caller, with the
 * ConstraintLayout as root.
 */
package com.dornenex.toxx.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dornenex.toxx.app.settings.password.PasswordContentView;
import com.dornenex.toxx.app.settings.password.PasswordDigitsView;

/**
 * Binding of activity_password: hint image, entered-digits row and keypad.
 */
public final class ActivityPasswordBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView hintImage;
    public final PasswordContentView content;
    public final PasswordDigitsView panel;

    /**
     * Stores each view as given, with no null check; finding or inflating the views is left to
     * whoever calls this.
     */
    public ActivityPasswordBinding(ConstraintLayout rootView, ImageView hintImage, PasswordContentView content,
            PasswordDigitsView panel) {
        this.rootView = rootView;
        this.hintImage = hintImage;
        this.content = content;
        this.panel = panel;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Narrows getRoot's return type to ConstraintLayout, so callers need no cast.
        return rootView;
    }
}
