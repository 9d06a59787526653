/*
 * Reacts to a submission outcome on the submit screen. On success it shows a done snackbar and,
 * two seconds later, runs SubmitDoneRunnable for the fragment. On failure it re-enables the send
 * button and shows a toast whose message is derived from the exception. Outcomes of any other type
 * change nothing.
 */
package com.dornenex.toxx.app.explorer.words;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Toast;

import com.dornenex.toxx.R;

import unnamed.BitmapUtils;
import unnamed.ExplorerWordsSubmitBinding;
import unnamed.Outcome;
import unnamed.SubmitDoneRunnable;
import unnamed.SnackbarUtils;

public final class SubmitResultCallback extends Lambda implements Function1 {
    public final ExplorerWordsSubmitBinding binding;
    public final Context context;
    public final ExplorerWordsSubmitFragment fragment;

    public SubmitResultCallback(ExplorerWordsSubmitBinding binding, Context context, ExplorerWordsSubmitFragment fragment) {
        super(1);
        this.binding = binding;
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object object) {
        Outcome outcome = (Outcome)object;
        Intrinsics.checkNotNullParameter(outcome, "fruit");
        if(outcome instanceof Outcome.Success) {
            ScrollView rootView = (ScrollView) binding.root;
            Intrinsics.checkNotNullExpressionValue(rootView, "binding.root");
            SnackbarUtils.show(rootView, R.string.explorer_submit_done);

            View root = (ScrollView) binding.root;
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            ExplorerWordsSubmitFragment fragment = this.fragment;
            // Posting on the root view queues the follow-up step on that view and leaves 2000 ms
            // for the snackbar to be read first.
            root.postDelayed(new SubmitDoneRunnable(fragment), 2000L);
        }
        else if(outcome instanceof Outcome.Failed) {
            ((Button)binding.btnSend).setEnabled(true);
            // Re-enabling the button just above lets the user retry after a failed send.
            Context context = this.context;
            Intrinsics.checkNotNullExpressionValue(context, "context");
            Context messageContext = this.context;
            Intrinsics.checkNotNullExpressionValue(messageContext, "context");
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, BitmapUtils.getErrorMessage(messageContext, ((Outcome.Failed)outcome).getException()), 0).show();
        }
        return Unit.INSTANCE;
    }
}
