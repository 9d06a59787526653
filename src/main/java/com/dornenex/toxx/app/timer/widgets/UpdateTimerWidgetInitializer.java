/*
 * Refreshes both timer widgets when run as an androidx.startup initializer: create sends an update
 * broadcast for the simple widget, then for the advanced one, through the shared widget helper.
 */
package com.dornenex.toxx.app.timer.widgets;

import androidx.startup.Initializer;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import java.util.List;

import unnamed.TimerWidgetUtilsKt;

public final class UpdateTimerWidgetInitializer implements Initializer {
    @Override
    public Object create(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        TimerWidgetUtilsKt.sendWidgetUpdateBroadcast(context, SimpleTimerWidget.class);
        TimerWidgetUtilsKt.sendWidgetUpdateBroadcast(context, AdvancedTimerWidget.class);
        return Unit.INSTANCE;
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        // Empty list, so no other initializer has to run first.
        return (List) EmptyList.INSTANCE;
    }
}
