/*
 * Handles outcomes from the profile view model's defaultAvatarResult. On success it closes the
 * avatar bottom sheet if that sheet is showing, then redraws the whole profile through
 * bindProfile, which re-reads the current user. On failure it shows the error in a short, centred
 * toast. Processing outcomes are ignored.
 */
package com.dornenex.toxx.app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.app.Dialog;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import unnamed.BitmapUtils;
import unnamed.MutableState;
import unnamed.Outcome;
import unnamed.ProfileBinding;

public final class SignInInfoObserver extends Lambda implements Function1 {

    public final MutableState<BottomSheetDialog> dialogHolder;
    public final ProfileFragment fragment;
    public final ProfileBinding binding;

    public SignInInfoObserver(MutableState<BottomSheetDialog> dialogHolder, ProfileFragment fragment,
            ProfileBinding binding) {
        super(1);
        this.dialogHolder = dialogHolder;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public Object invoke(Object o) {
        String message;
        ProfileFragment f;
        Outcome outcome = (Outcome)o;
        Intrinsics.checkNotNullParameter(outcome, "it");
        if (outcome instanceof Outcome.Success) {
            Dialog dialog = dialogHolder.value;
            // The holder is shared with the avatar card's click listener and AvatarUploadObserver;
            // a null value counts as not showing.
            if (dialog != null ? dialog.isShowing() : false) {
                BottomSheetDialog sheet = dialogHolder.value;
                if (sheet != null) {
                    sheet.dismiss();
                }
            }
            f = fragment;
            ProfileBinding profileBinding = binding;
            int defaultFlag = ProfileFragment.DEFAULT_FLAG;
            // bindProfile signs out and leaves the screen if the view model has no user.
            f.bindProfile(profileBinding);
        } else if (outcome instanceof Outcome.Failed) {
            f = fragment;
            message = ((((Outcome.Failed) outcome).getException()).getLocalizedMessage());
            // A null message becomes the text "null".
            String text = String.valueOf(message);
            Toast.makeText(f.requireContext(), BitmapUtils.centerAlignText(text), 0).show();
        }

        return Unit.INSTANCE;
    }
}
