/*
 * WorkManager coroutine worker doing the same refresh as the startup initializer. Each run sends
 * an update broadcast to the simple timer widget, then to the advanced one, using the application
 * context, and returns success once both are sent.
 */
package com.dornenex.toxx.app.timer.widgets;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import unnamed.TimerWidgetUtilsKt;

public final class UpdateTimerWidgetWorker extends CoroutineWorker {
    @Override
    public Object doWork(Continuation<? super ListenableWorker.Result> continuation) {
        Context context = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
        TimerWidgetUtilsKt.sendWidgetUpdateBroadcast(context, SimpleTimerWidget.class);
        Context context2 = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context2, "applicationContext");
        TimerWidgetUtilsKt.sendWidgetUpdateBroadcast(context2, AdvancedTimerWidget.class);
        // Success carries no output data; the body never suspends, so the work completes in this
        // one call.
        return new ListenableWorker.Result.Success();
    }

    public UpdateTimerWidgetWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workerParameters, "params");
    }
}
