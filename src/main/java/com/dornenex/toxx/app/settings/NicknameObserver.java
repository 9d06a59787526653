/*
 * Handles nickname-change outcomes. On success it closes the nickname bottom sheet if that sheet
 * is still showing and puts the returned value into the profile's nickname text. On failure it
 * shows the error message in a short, centred toast. Processing outcomes are ignored.
 */
package com.dornenex.toxx.app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.app.Dialog;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import unnamed.BitmapUtils;
import unnamed.MutableState;
import unnamed.Outcome;
import unnamed.ProfileBinding;

public final class NicknameObserver extends Lambda implements Function1 {

    public final MutableState<BottomSheetDialog> dialogHolder;
    public final ProfileBinding binding;
    public final ProfileFragment fragment;

    public NicknameObserver(MutableState<BottomSheetDialog> dialogHolder, ProfileBinding binding,
            ProfileFragment fragment) {
        super(1);
        this.dialogHolder = dialogHolder;
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        String message;
        ProfileFragment f;
        Outcome outcome = (Outcome)o;
        Intrinsics.checkNotNullParameter(outcome, "it");
        if (outcome instanceof Outcome.Success) {
            Dialog dialog = dialogHolder.value;
            // The holder may still be empty; a null dialog counts as not showing.
            if (dialog != null ? dialog.isShowing() : false) {
                BottomSheetDialog sheet = dialogHolder.value;
                if (sheet != null) {
                    sheet.dismiss();
                }
            }
            TextView nicknameView = binding.textProfileNickname;

            Outcome.Success success = (Outcome.Success)outcome;
            // The success payload is cast to CharSequence without a check, so it must be text.
            nicknameView.setText((CharSequence)success.getParams());
        } else if (outcome instanceof Outcome.Failed) {
            f = fragment;
            message = (((Outcome.Failed) outcome).getException().getLocalizedMessage());
            // String.valueOf turns a missing message into the text "null" rather than throwing.
            String text = String.valueOf(message);
            Toast.makeText(f.requireContext(), BitmapUtils.centerAlignText(text), 0).show();
        }

        return Unit.INSTANCE;
    }
}
