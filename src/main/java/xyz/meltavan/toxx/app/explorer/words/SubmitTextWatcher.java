/*
 * Gates the send button by the typed length on every text change and warns, at most once per two
 * seconds, when the text reaches 200 characters; the timestamp lives in a LongRef shared with the
 * fragment.
 */
package xyz.meltavan.toxx.app.explorer.words;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.ScrollView;

import unnamed.FragmentExplorerWordsSubmitBinding;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Intrinsics;
import unnamed.StringIds;
import unnamed.ViewUtils;

public final class SubmitTextWatcher implements TextWatcher {
    public final FragmentExplorerWordsSubmitBinding binding;
    public final LongRef lastToast;

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int length;
        long now;
        // A null sequence counts as length 0, which disables send.
        if (charSequence != null) {
            length = charSequence.length();
        } else {
            length = 0;
        }
        Button button = binding.btnSend;
        Intrinsics.checkNotNullExpressionValue(button, "binding.btnSend");
        boolean enabled = false;
        // Send is enabled for 1 to 200 characters: 0 and 201 disable it, while 200 keeps it
        // enabled.
        if (1 <= length && 200 >= length) {
            enabled = true;
        }
        button.setEnabled(enabled);
        // At exactly 200 the warning shows while send stays enabled, so it fires once the limit is
        // reached, not only past it.
        if (length >= 200) {
            now = System.currentTimeMillis();
            // Warn at most once every two seconds
            if (now - lastToast.element > 2000) {
                lastToast.element = now;
                ScrollView scrollView = binding.root;
                Intrinsics.checkNotNullExpressionValue(scrollView, "binding.root");
                ViewUtils.showSnackbar(scrollView, StringIds.explorer_submit_too_long);
            }
        }
    }

    public SubmitTextWatcher(FragmentExplorerWordsSubmitBinding binding, LongRef lastToast) {
        this.binding = binding;
        this.lastToast = lastToast;
    }
}
