/*
 * Bottom sheet dialog fragment base that has Dagger Android inject its fields on attach and turns
 * off the sheet's shape animations when its dialog is built. Because onAttach is final, subclasses
 * cannot skip or reorder the injection step.
 */
package com.dornenex.toxx.app.base.di;

import dagger.android.support.AndroidSupportInjection;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;


public abstract class BaseInjectableBottomSheetDialogFragment extends BottomSheetDialogFragment {
    @Override
    public final void onAttach(final Context context) {
        // Injection comes before super.onAttach so fields are set before any attach-time work.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The cast happens only when the dialog really is a BottomSheetDialog; any other dialog is
        // returned unchanged.
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) (dialog instanceof BottomSheetDialog ? dialog : null);
        if (bottomSheetDialog != null) {
            BottomSheetBehavior<FrameLayout> behavior = bottomSheetDialog.getBehavior();
            if (behavior != null) {
                // Stops the sheet from animating its shape as it changes state.
                behavior.disableShapeAnimations();
            }
        }
        return dialog;
    }
}
