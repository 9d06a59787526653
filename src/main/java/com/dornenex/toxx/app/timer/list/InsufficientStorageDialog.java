package com.dornenex.toxx.app.timer.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dornenex.toxx.R;

import unnamed.ArityLambda;
import unnamed.DialogDismissListener;
import unnamed.Resumable;
import unnamed.Results;
import unnamed.SuspendDebugInfo;
import unnamed.TwoArgFunction;
import unnamed.UnitValue;
import unnamed.ViewBindingHelper;

@SuspendDebugInfo(c = "com.dornenex.toxx.app.timer.list.TimerListFragment$onViewCreated$5$1", f = "TimerListFragment.kt", l = {}, m = "invokeSuspend")
public final class InsufficientStorageDialog extends ArityLambda implements TwoArgFunction {

    public final Context context;

    public InsufficientStorageDialog(Context context,
                                     Resumable<? super InsufficientStorageDialog> continuation) {
        super(2, (Resumable) continuation);
        this.context = context;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Each call builds a new instance bound to the given completion and runs the body at once.
        // The scope argument is ignored.
        InsufficientStorageDialog block = new InsufficientStorageDialog(context, (Resumable) completion);
        UnitValue unit = UnitValue.INSTANCE;
        block.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Resumable<UnitValue> create(Object value,
                                             Resumable<?> completion) {
        return (Resumable<UnitValue>) (Resumable) new InsufficientStorageDialog(context, (Resumable) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before any dialog is built.
        Results.rethrowFailure(result);

        Context context = this.context;
        BottomSheetDialog dialog2 = new BottomSheetDialog(context);

        Context context2 = dialog2.getContext();
        View view = LayoutInflater.from(context2).inflate(R.layout.dialog_insufficient_storage_for_timer, null, false);
        int i = R.id.confirm;
        Button button = (Button) ViewBindingHelper.findOptionalView(view, i);
        if (button == null) {
            String missingId = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // This cast requires the layout root to be a ConstraintLayout; any other root throws
        // ClassCastException.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        dialog2.setContentView(constraintLayout);

        // Back presses and taps outside the sheet do not close it.
        dialog2.setCancelable(false);

        // The confirm button's clicks go to DialogDismissListener with this dialog. With
        // cancelling off, this is the only control set up to act on the sheet.
        button.setOnClickListener(new DialogDismissListener(dialog2, 4));

        dialog2.show();
        return UnitValue.INSTANCE;
    }

}
