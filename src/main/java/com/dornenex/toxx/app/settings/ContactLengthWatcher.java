/*
 * Warns when the contact field reaches 40 characters, showing a message on the screen's root view
 * at most once every two seconds. The time of the last warning is kept in a LongRef that
 * FeedbackFragment also hands to FeedbackLengthWatcher, so a warning from either field holds back
 * the other for the same gap.
 */
package com.dornenex.toxx.app.settings;

import kotlin.jvm.internal.Ref.LongRef;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ScrollView;

import com.dornenex.toxx.R;

import unnamed.BottomSheetBinding;
import unnamed.CommonUtils;

public final class ContactLengthWatcher implements TextWatcher {
    /**
     * Millisecond time of the last warning; a fresh LongRef holds 0, so the first long input warns
     * at once.
     */
    public final LongRef countdown;
    public final BottomSheetBinding binding;

    public ContactLengthWatcher(LongRef countdownRef, BottomSheetBinding bottomSheetBinding) {
        this.countdown = countdownRef;
        this.binding = bottomSheetBinding;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if ((charSequence == null ? 0 : charSequence.length()) >= 40) {
            long currentTimeMillis = System.currentTimeMillis();
            LongRef ref = this.countdown;
            // Show the warning at most once every two seconds
            if (currentTimeMillis - ref.element > 2000L) {
                // The time is stored before the message is shown, e.g. a warning at t=10000 ms
                // silences every keystroke until t=10001 or later passes the strict check.
                ref.element = currentTimeMillis;
                ScrollView scrollView = (ScrollView) this.binding.root;
                CommonUtils.showMessage(scrollView, R.string.feedback_contact_too_long);
            }
        }
    }
}
