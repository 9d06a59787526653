package com.dornenex.toxx.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Binding of password_digits (merged into PasswordDigitsView): the delete button and the ten digit
 * keys.
 */
public final class PasswordDigitsBinding {
    public final View rootView;
    public final TextView deleteButton;
    public final TextView[] digits;

    public PasswordDigitsBinding(View rootView, TextView deleteButton, TextView... digits) {
        this.rootView = rootView;
        this.deleteButton = deleteButton;
        this.digits = digits;
    }

    public View getRootView() {
        return rootView;
    }
}
