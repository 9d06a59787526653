/*
 * A click callback that completes the view model's selected task if one is set; when no task is
 * selected, the click does nothing.
 */
package com.dornenex.toxx.app.bonus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.view.View;

import unnamed.BonusTask;
import unnamed.BonusViewModel;

public final class RemoveSelectedClickLambda extends Lambda implements Function1 {
    public final BonusFragment fragment;

    @Override
    public Object invoke(Object param) {
        // The raw argument is cast to View and null-checked, so a null or non-View argument throws
        // here before anything else runs.
        Intrinsics.checkNotNullParameter((View) param, "it");
        BonusViewModel viewModel = this.fragment.getViewModel();
        BonusTask task = this.fragment.getViewModel().selectedTask;
        if (task != null) {
            viewModel.completeTask(task);
        }
        return Unit.INSTANCE;
    }

    public RemoveSelectedClickLambda(BonusFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

}
