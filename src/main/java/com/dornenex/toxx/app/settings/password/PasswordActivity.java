/*
 * A gate activity that asks for the stored password before moving on. If readSummer finds no
 * stored value, it goes straight to the next screen. Otherwise it inflates the entry layout,
 * starts confirmation against the stored value and wires the keypad and result listeners. A match
 * launches the next screen, and a mismatch shows the wrong avatar and restarts confirmation.
 * launchNextScreen picks a NavigationAction from the intent, asks the injected IntentFactory for
 * the main intent, starts it and finishes.
 */
package com.dornenex.toxx.app.settings.password;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import javax.inject.Inject;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dornenex.toxx.R;

import unnamed.AppUtilsKt;
import com.dornenex.toxx.app.base.di.BaseInjectableActivity;
import com.dornenex.toxx.databinding.ActivityPasswordBinding;
import unnamed.ErrorLogger;
import unnamed.IntentFactory;
import unnamed.NavigationAction;

public final class PasswordActivity extends BaseInjectableActivity {
    public static final int INSTANCE = 0;
    /**
     * Builds the main-screen intent in launchNextScreen.
     */
    @Inject
    public IntentFactory navigator;

    public final void launchNextScreen() {
        IntentFactory intentFactory = null;
        NavigationAction action;
        // An intent action of "feedback" always maps to Cancel, and the extra is not read.
        if (Intrinsics.areEqual(getIntent().getAction(), "feedback")) {
            action = NavigationAction.Cancel.INSTANCE;
        } else {
            try {
                // Otherwise the action comes from the main_activity_direction extra; a missing
                // extra gives null.
                action = (NavigationAction) getIntent().getParcelableExtra("main_activity_direction");
            } catch (BadParcelableException e) {
                ErrorLogger.INSTANCE.log(e);
                action = null;
            }
        }
        // With no action from either source, it falls back to Close. Example: action "feedback"
        // gives Cancel; no action and no extra gives Close; an extra that is present is used as
        // is.
        if (action == null) {
            IntentFactory navigator = this.navigator;
            if (navigator != null) {
                intentFactory = navigator;
            }
            action = NavigationAction.Close.INSTANCE;
        } else {
            IntentFactory navigator = this.navigator;
            if (navigator != null) {
                intentFactory = navigator;
            }
        }
        // Starts the main screen, then finishes so this activity leaves the back stack.
        startActivity(intentFactory.createMainIntent(this, action));
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // With no stored value, it returns before any layout is inflated, so no content view is
        // set.
        if (AppUtilsKt.readSummer(this) == null) {
            launchNextScreen();
            finish();
            return;
        }
        PasswordActivity passwordActivity = this;
        // Inflated without a parent; the root becomes the content view only after every lookup
        // succeeds.
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_password, null, false);
        // i tracks the id being looked up, so the error at the end names the missing view.
        int i = R.id.imagePasswordHint;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.imagePasswordHint);
        if (imageView != null) {
            i = R.id.viewPasswordContent;
            PasswordContentView passwordContentView = (PasswordContentView) ViewBindings.findChildViewById(viewInflate, R.id.viewPasswordContent);
            if (passwordContentView != null) {
                i = R.id.viewPasswordPanel;
                PasswordDigitsView passwordDigitsView = (PasswordDigitsView) ViewBindings.findChildViewById(viewInflate, R.id.viewPasswordPanel);
                if (passwordDigitsView != null) {
                    ActivityPasswordBinding cardBinding = new ActivityPasswordBinding((ConstraintLayout) viewInflate, imageView, passwordContentView, passwordDigitsView);
                    setContentView(cardBinding.getRoot());
                    passwordDigitsView.setListener(new PasswordActivityDigitsListener(cardBinding));
                    PasswordContentView passwordContentView2 = passwordContentView;
                    // Read again; checkNotNull asserts it is still set, as the check at the start
                    // of onCreate found.
                    String strReadSummer = AppUtilsKt.readSummer(passwordActivity);
                    Intrinsics.checkNotNull(strReadSummer);
                    // The content view is put into confirming mode against the stored value before
                    // the result listener is attached.
                    passwordContentView2.startConfirming(strReadSummer);
                    passwordContentView.setListener(new PasswordContentView.Listener() {
                        @Override
                        public void onPasswordMatched(String str) {
                            Intrinsics.checkNotNullParameter(str, "content");
                            PasswordActivity activity = PasswordActivity.this;
                            int i2 = PasswordActivity.INSTANCE;
                            // launchNextScreen already finishes the activity before this second
                            // finish call.
                            activity.launchNextScreen();
                            PasswordActivity.this.finish();
                        }

                        @Override
                        public void onPasswordMismatched() {
                            ((ImageView) cardBinding.hintImage).setImageResource(R.drawable.ic_avatar_wrong);
                            PasswordContentView passwordContentView3 = (PasswordContentView) cardBinding.content;
                            // The stored value is re-read on each mismatch, so confirmation
                            // restarts against whatever is stored now.
                            String strReadSummer2 = AppUtilsKt.readSummer(PasswordActivity.this);
                            Intrinsics.checkNotNull(strReadSummer2);
                            passwordContentView3.startConfirming(strReadSummer2);
                        }

                        @Override
                        public void onPasswordEntered(String str) {
                            // Only the null check runs; this screen acts on the matched and
                            // mismatched results.
                            Intrinsics.checkNotNullParameter(str, "content");
                        }
                    });
                    return;
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the missing view's
        // resource name.
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
