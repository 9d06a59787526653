/*
 * Enables the send button only while the text holds 1 to 200 characters. Once the length reaches
 * 200 it shows a too-long snackbar, at most once every two seconds. The last warning time lives in
 * the LongRef shared with the fragment.
 */
package com.dornenex.toxx.app.explorer.words;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.ScrollView;

import com.dornenex.toxx.R;

import unnamed.ExplorerWordsSubmitBinding;
import unnamed.SnackbarUtils;

public final class SubmitTextWatcher implements TextWatcher {
    public final ExplorerWordsSubmitBinding binding;
    public final LongRef lastToast;

    public SubmitTextWatcher(ExplorerWordsSubmitBinding binding, LongRef lastToast) {
        this.binding = binding;
        this.lastToast = lastToast;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before,
                              int count) {
        // A null sequence counts as length 0, which disables sending.
        int lengh = (charSequence == null) ? 0 : charSequence.length();
        (((Button) binding.btnSend)).setEnabled((lengh >= 1 && lengh <= 200)
        );
        // The warning starts at exactly 200, where sending is still allowed: 200 characters keeps
        // the button enabled and warns, while 201 disables it and warns.
        if (lengh >= 200) {
            long now = System.currentTimeMillis();
            // Show the warning at most once every two seconds
            if (now - this.lastToast.element > 2000) {
                // The time is recorded only when the snackbar actually shows, so the two-second
                // gap is measured from the last warning seen.
                lastToast.element = now;
                ScrollView root = (ScrollView) binding.root;
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                SnackbarUtils.show(root, R.string.explorer_submit_too_long);
            }
        }
    }

}
