/*
 * Keeps the send button enabled only while the feedback text is 1 to 110 characters long, and from
 * 110 characters on shows a too-long message at most once every two seconds. The warning time
 * lives in a LongRef shared with ContactLengthWatcher, so both fields draw on the same two-second
 * gap.
 */
package com.dornenex.toxx.app.settings;

import kotlin.jvm.internal.Ref.LongRef;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.ScrollView;

import com.dornenex.toxx.R;

import unnamed.BottomSheetBinding;
import unnamed.CommonUtils;

public final class FeedbackLengthWatcher implements TextWatcher {
    public final BottomSheetBinding binding;
    public final LongRef countdown;

    public FeedbackLengthWatcher(BottomSheetBinding bottomSheetBinding, LongRef countdownRef) {
        this.binding = bottomSheetBinding;
        this.countdown = countdownRef;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Null counts as empty, e.g. 0 characters disables send, 110 enables it and 111 disables
        // it.
        int length = charSequence == null ? 0 : charSequence.length();
        ((Button) this.binding.btnFeedbackSend).setEnabled(1 <= length && length <= 110);
        // At exactly 110 the button stays enabled but the warning still shows, since this test
        // uses >= while the enable rule allows 110.
        if (length >= 110) {
            long currentTimeMillis = System.currentTimeMillis();
            LongRef ref = this.countdown;
            // Show the warning at most once every two seconds
            if (currentTimeMillis - ref.element > 2000L) {
                ref.element = currentTimeMillis;
                ScrollView scrollView = (ScrollView) this.binding.root;
                CommonUtils.showMessage(scrollView, R.string.feedback_too_long);
            }
        }
    }
}
