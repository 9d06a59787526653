/*
 * A keypad listener for the unlock screen that forwards each digit to appendDigit and each delete
 * press to deleteDigit on the content view in ActivityPasswordBinding.
 */
package com.dornenex.toxx.app.settings.password;

import com.dornenex.toxx.databinding.ActivityPasswordBinding;

public final class PasswordActivityDigitsListener implements PasswordDigitsView.Listener {
    public final ActivityPasswordBinding binding;

    public PasswordActivityDigitsListener(ActivityPasswordBinding cardBinding) {
        this.binding = cardBinding;
    }

    @Override
    public void onDigitEntered(String str) {
        // content is cast on every call, so it must hold the PasswordContentView found in
        // onCreate.
        PasswordContentView passwordContentView = (PasswordContentView) this.binding.content;
        passwordContentView.appendDigit(str);
    }

    @Override
    public void onDeleteClicked() {
        PasswordContentView passwordContentView = (PasswordContentView) this.binding.content;
        passwordContentView.deleteDigit();
    }
}
