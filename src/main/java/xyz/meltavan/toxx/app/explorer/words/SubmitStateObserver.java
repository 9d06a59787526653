/*
 * Reacts to each submitState value of the submit view model, as observed by
 * ExplorerWordsSubmitFragment for its view lifecycle. Success shows a done snackbar and posts
 * SubmitDoneRunnable two seconds later; Failure re-enables send and toasts the error message; any
 * other result type does nothing.
 */
package xyz.meltavan.toxx.app.explorer.words;

import android.content.Context;
import unnamed.BitmapUtils;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Toast;

import unnamed.FragmentExplorerWordsSubmitBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import unnamed.StringIds;
import unnamed.SubmitDoneRunnable;
import unnamed.SubmitResult;
import kotlin.Unit;
import unnamed.ViewUtils;

public final class SubmitStateObserver extends Lambda implements Function1<SubmitResult<? extends Unit>, Unit> {
    public final ExplorerWordsSubmitFragment fragment;
    public final FragmentExplorerWordsSubmitBinding binding;
    public final Context context;

    @Override
    public Unit invoke(SubmitResult<? extends Unit> result) {
        // A null result fails here with an exception before any branch runs.
        Intrinsics.checkParameterIsNotNull(result, "fruit");
        if (result instanceof SubmitResult.Success) {
            ScrollView scrollView = binding.root;
            Intrinsics.checkNotNullExpressionValue(scrollView, "binding.root");
            ViewUtils.showSnackbar(scrollView, StringIds.explorer_submit_done);
            ScrollView scrollView2 = binding.root;
            Intrinsics.checkNotNullExpressionValue(scrollView2, "binding.root");
            // The snackbar shows first and SubmitDoneRunnable runs 2000 ms later on the UI thread
            // through the root view; send stays disabled on this path.
            scrollView2.postDelayed(
                    new SubmitDoneRunnable(this),
                    2000L
            );
        } else if (result instanceof SubmitResult.Failure) {
            Button button = binding.btnSend;
            Intrinsics.checkNotNullExpressionValue(button, "binding.btnSend");
            // Only a failure re-enables send, so the user can retry the same text without editing
            // it.
            button.setEnabled(true);
            Context context = this.context;
            Intrinsics.checkNotNullExpressionValue(context, "context");
            Context context2 = this.context;
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            // The error carried by the Failure is turned into display text by
            // BitmapUtils.getErrorMessage and shown briefly.
            Toast.makeText(
                    context,
                    BitmapUtils.getErrorMessage(
                            context2,
                            ((SubmitResult.Failure) result).error
                    ),
                    Toast.LENGTH_SHORT
            ).show();
        }
        return Unit.INSTANCE;
    }

    public SubmitStateObserver(
            ExplorerWordsSubmitFragment fragment,
            FragmentExplorerWordsSubmitBinding binding,
            Context context
    ) {
        super(1);
        this.fragment = fragment;
        this.binding = binding;
        this.context = context;
    }
}
