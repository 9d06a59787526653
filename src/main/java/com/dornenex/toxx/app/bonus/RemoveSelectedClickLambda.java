package com.dornenex.toxx.app.bonus;

import android.view.View;

import unnamed.BonusTask;
import unnamed.BonusViewModel;
import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.Unit;

public final class RemoveSelectedClickLambda extends Lambda implements Function1 {
    public final BonusFragment fragment;

    @Override
    public Object invoke(Object param) {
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
