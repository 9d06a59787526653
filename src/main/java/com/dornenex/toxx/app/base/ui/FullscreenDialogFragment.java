/*
 * Dialog fragment base that builds its dialog from a view binding supplied by the subclass. The
 * subclass inflates the binding and may set it up in onBindingReady. Its root is then stretched to
 * fill a RelativeLayout, which becomes the view of a Material alert dialog. onCreateDialog is
 * final, so every subclass goes through this path.
 */
package com.dornenex.toxx.app.base.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import unnamed.DialogShowListener;

public abstract class FullscreenDialogFragment<VB extends ViewBinding> extends DialogFragment {
    public static final int defaultTheme = 0;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final Context context = requireContext();
        final LayoutInflater inflater = LayoutInflater.from(context);
        final VB binding = inflateBinding(inflater);
        // The hook runs before the root is placed in the layout, so setup happens before the
        // dialog exists.
        onBindingReady(binding);

        final RelativeLayout layout = new RelativeLayout(context);
        // getRoot must not be null here, since addView rejects a null child.
        layout.addView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        final Dialog dialog = new MaterialAlertDialogBuilder(context)
                .setView(layout)
                .create();
        // The show listener is given this fragment.
        dialog.setOnShowListener(new DialogShowListener(this));
        return dialog;
    }

    /**
     * Called on every onCreateDialog, so a fresh binding is made each time the dialog is rebuilt.
     */
    public abstract VB inflateBinding(LayoutInflater inflater);

    public void onBindingReady(VB binding) {
    }
}
