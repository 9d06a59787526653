/*
 * Drives a blocking progress dialog through the delete-account outcomes. Processing builds and
 * shows a non-cancelable dialog and stores it in the shared holder. Success and Failed look the
 * dialog up in that holder, make it cancelable and hide its progress view. Success then reveals
 * the completion text, while Failed writes the error into that text view. If the holder is empty
 * when Success or Failed arrives, nothing happens.
 */
package com.dornenex.toxx.app.settings;

import androidx.appcompat.app.AlertDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dornenex.toxx.R;

import unnamed.ChangeAvatarDismissListener;
import unnamed.DeletingDismissListener;
import unnamed.MainViewModel;
import unnamed.MutableState;
import unnamed.Outcome;
import unnamed.ShareLauncher;
import unnamed.ViewUtilsKt;

public final class DeleteAccountObserver extends Lambda implements Function1 {

    public final MutableState<Dialog> holder;
    public final Context context;
    public final ProfileFragment fragment;

    public DeleteAccountObserver(MutableState<Dialog> holder, Context context, ProfileFragment fragment) {
        super(1);
        this.holder = holder;
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        Outcome outcome = (Outcome)o;
        Intrinsics.checkNotNullParameter(outcome, "signal");
        if (outcome instanceof Outcome.Processing) {
            MutableState<Dialog> dialogHolder = holder;
            AlertDialog.Builder builder = new AlertDialog.Builder(context, 0);
            // Not cancelable while deletion runs, so back presses or outside taps cannot close it
            // before an outcome arrives.
            builder.setCancelable(false);
            builder.setView(R.layout.dialog_deleting_account);

            Dialog dialog = builder.create();
            MutableState<Dialog> dismissHolder = holder;
            dialog.setOnDismissListener(new ChangeAvatarDismissListener(dismissHolder, 2));
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(17170445);
            }
            // Stored before show so the later Success or Failed branch finds this same dialog.
            dialogHolder.value = dialog;
            dialog.show();
        } else if (outcome instanceof Outcome.Success) {
            MutableState<Dialog> dialogHolder = holder;
            Dialog dialog = dialogHolder.value;
            if (dialog != null) {
                ProfileFragment profileFragment = fragment;
                Context ctx = context;
                // The work is over, so the user may now close the dialog.
                dialog.setCancelable(true);
                View view = ViewUtilsKt.findViewOrThrow(dialog, R.id.progressDeletingAccount);
                // setVisibility(8) is View.GONE and setVisibility(0) is View.VISIBLE: the progress
                // view is removed and the completion text is shown in its place.
                view.setVisibility(8);
                view = ViewUtilsKt.findViewOrThrow(dialog, R.id.textDeletingAccount);
                view.setVisibility(0);
                // Replaces the dismiss listener set during Processing, so closing the dialog after
                // success runs DeletingDismissListener with this holder, fragment and context.
                dialog.setOnDismissListener(new DeletingDismissListener(dialogHolder, profileFragment, ctx));
                dagger.Lazy<ShareLauncher> localObserver = profileFragment.loginHelper;
                ShareLauncher launcher = (ShareLauncher)(localObserver == null ? null : localObserver).get();
                if (launcher != null) {
                    Intrinsics.checkNotNullExpressionValue(ctx, "context");
                    launcher.detach(ctx);
                }

                ((MainViewModel)profileFragment.userViewModel.getValue()).addFlag(273);
            }

        } else if (outcome instanceof Outcome.Failed) {
            Dialog dialog = holder.value;
            if (dialog != null) {
                dialog.setCancelable(true);
                View view = ViewUtilsKt.findViewOrThrow(dialog, R.id.progressDeletingAccount);
                view.setVisibility(8);
                view = ViewUtilsKt.findViewOrThrow(dialog, R.id.textDeletingAccount);
                // The same text view is reused for the error; String.valueOf turns a null message
                // into the text "null" rather than throwing.
                TextView tv = (TextView)view;
                Throwable throwable = ((Outcome.Failed) outcome).getException();
                String text = throwable.getLocalizedMessage();
                String s = String.valueOf(text);
                tv.setText(s);
            }

        }

        return Unit.INSTANCE;
    }
}
