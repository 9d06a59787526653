/*
 * Shows the dialog_insufficient_storage_for_timer layout in a bottom sheet that cannot be
 * cancelled, packaged as a two-argument Kotlin SuspendLambda that captures a Context. Both invoke
 * and create build a fresh instance bound to the given continuation, and invokeSuspend inflates
 * the layout, checks for the confirm button, wires it to a DialogDismissListener and shows the
 * sheet, finishing without suspending.
 */
package com.dornenex.toxx.app.timer.list;

import androidx.viewbinding.ViewBindings;
import unnamed.AppUtilsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dornenex.toxx.R;

import unnamed.DialogDismissListener;

@DebugMetadata(c = "com.dornenex.toxx.app.timer.list.TimerListFragment$onViewCreated$5$1", f = "TimerListFragment.kt", l = {}, m = "invokeSuspend")
public final class InsufficientStorageDialog extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;

    public InsufficientStorageDialog(Context context,
                                     Continuation<? super InsufficientStorageDialog> continuation) {
        // Arity 2 matches the Function2 shape; the raw cast lets the typed continuation reach the
        // base constructor.
        super(2, (Continuation) continuation);
        this.context = context;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // A fresh instance per call keeps each run tied to its own completion; the scope argument
        // is never read.
        InsufficientStorageDialog block = new InsufficientStorageDialog(context, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its return value is dropped and Unit is returned directly.
        block.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object value,
                                             Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new InsufficientStorageDialog(context, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The incoming result goes through AppUtilsKt.rethrowFailure before any dialog is built.
        AppUtilsKt.rethrowFailure(result);

        Context context = this.context;
        BottomSheetDialog dialog2 = new BottomSheetDialog(context);

        Context context2 = dialog2.getContext();
        // Inflated with no parent and attachToRoot false, so the detached root comes back and can
        // become the dialog's content.
        View view = LayoutInflater.from(context2).inflate(R.layout.dialog_insufficient_storage_for_timer, null, false);
        int i = R.id.confirm;
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        // A layout without the confirm id fails here with its resource name instead of a later
        // null dereference.
        if (button == null) {
            String missingId = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the layout root to be a ConstraintLayout; any other root throws
        // ClassCastException here.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        dialog2.setContentView(constraintLayout);

        // With cancelling off, back presses and outside taps leave the sheet open, so the confirm
        // button's listener is the only close path set up here.
        dialog2.setCancelable(false);

        button.setOnClickListener(new DialogDismissListener(dialog2, 4));

        // show() returns at once, so the sheet stays up after this body has returned Unit.
        dialog2.show();
        return Unit.INSTANCE;
    }

}
