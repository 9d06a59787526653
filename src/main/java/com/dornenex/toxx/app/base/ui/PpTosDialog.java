package com.dornenex.toxx.app.base.ui;

import kotlin.jvm.internal.Reflection;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.dornenex.toxx.app.base.databinding.DialogPpTosBinding;
import com.dornenex.toxx.app.base.di.BaseInjectableDialogFragment;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;
import unnamed.AppCallback;
import unnamed.ConfigValues;
import unnamed.LinkSpan;
import unnamed.PpTosCallback;

public final class PpTosDialog extends BaseInjectableDialogFragment {
    public static final int stability = 0;

    @Inject
    public ConfigValues settings;
    public PpTosCallback callback;

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Look for the callback on the parent fragment, then the context, then the activity
        Fragment parentFragment = getParentFragment();
        PpTosCallback found = parentFragment instanceof PpTosCallback ? (PpTosCallback) parentFragment : null;
        if (found == null) {
            Context hostContext = getContext();
            found = hostContext instanceof PpTosCallback ? (PpTosCallback) hostContext : null;
            if (found == null) {
                FragmentActivity activity = getActivity();
                found = activity instanceof PpTosCallback ? (PpTosCallback) activity : null;
            }
            // Reached only when the parent fragment is not a callback; finding none fails at
            // attach time.
            if (found == null) {
                throw new IllegalStateException("Cannot find callback " + Reflection.getOrCreateKotlinClass(PpTosCallback.class));
            }
        }
        callback = found;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not cancelable, so back press or an outside touch cannot dismiss it; only the buttons
        // close it.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(2131493076, container, false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Context context = requireContext();
        final View view = LayoutInflater.from(context).inflate(2131493076, null, false);
        final DialogPpTosBinding binding = DialogPpTosBinding.bind(view);

        binding.email.setText(context.getString(2131886662, "support@mail.example"));

        final String contentRaw = context.getString(2131886657);
        final String tos = context.getString(2131886659);
        final String pp = context.getString(2131886658);
        // The format's first argument is the terms text and the second the privacy text; both are
        // then found again by indexOf.
        final String content = String.format(contentRaw, tos, pp);
        final SpannableString spannable = new SpannableString(content);
        // indexOf returns the first match, so the link lands on the earliest occurrence of the
        // terms text.
        final int tosStart = content.indexOf(tos);
        // A terms string of 5 characters found at index 10 gives a range built from 10 and 15.
        final IntProgression tosRange = new IntRange(tosStart, tos.length() + tosStart);
        // Both links use LinkSpan and differ only in the last argument: 0 for terms, 1 for
        // privacy.
        spannable.setSpan(new LinkSpan(context, this, 0),
                tosStart, tosRange.getLast(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        final int ppStart = content.indexOf(pp);
        final IntProgression ppRange = new IntRange(ppStart, pp.length() + ppStart);
        spannable.setSpan(new LinkSpan(context, this, 1),
                ppStart, ppRange.getLast(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.content.setText(spannable, TextView.BufferType.SPANNABLE);
        // Without LinkMovementMethod the clickable spans would not receive taps.
        binding.content.setMovementMethod(LinkMovementMethod.getInstance());

        // Accepting turns the analytics SDKs on (the flag they set keeps this dialog away on later
        // starts); declining leaves them off.
        binding.accept.setOnClickListener(v -> {
            dismiss();
            ((AppCallback) context.getApplicationContext()).initAnalytics();
            callback.onConfirm();
        });
        binding.reject.setOnClickListener(v -> {
            dismiss();
            callback.onCancel();
        });
        if (Intrinsics.areEqual(null, "googleplay")) {
            binding.reject.performClick();
        }

        final Dialog dialog = new MaterialAlertDialogBuilder(context, 2131952298)
                .setView(view)
                .create();
        // The layout draws its own background.
        dialog.setOnShowListener(d -> {
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
        });
        return dialog;
    }
}
