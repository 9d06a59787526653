/*
 * Forwards each keypad digit to appendDigit and each delete press to deleteDigit on the content
 * view held in the create-password binding.
 */
package com.dornenex.toxx.app.settings.password;

import unnamed.BonusTaskBinding;

public final class CreatePasswordDigitsListener implements PasswordDigitsView.Listener {
    public final BonusTaskBinding binding;

    public CreatePasswordDigitsListener(BonusTaskBinding bonusTaskBinding) {
        this.binding = bonusTaskBinding;
    }

    @Override
    public void onDigitEntered(String str) {
        // binding.content is cast on every call, so it must hold a PasswordContentView.
        PasswordContentView passwordContentView = (PasswordContentView) this.binding.content;
        passwordContentView.appendDigit(str);
    }

    @Override
    public void onDeleteClicked() {
        PasswordContentView passwordContentView = (PasswordContentView) this.binding.content;
        passwordContentView.deleteDigit();
    }
}
