package com.dornenex.toxx.app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.ProVersionItem;

/**
 * Stateless, so one shared instance serves all calls. It marks the given item as selected.
 */
public final class MarkItemShownLambda extends Lambda implements Function1 {
    public static final MarkItemShownLambda INSTANCE = new MarkItemShownLambda();

    public MarkItemShownLambda() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ProVersionItem appItem = (ProVersionItem) obj;
        // The argument must be a ProVersionItem and not null.
        Intrinsics.checkNotNullParameter(appItem, "$this$updateItemAtPosition");
        appItem.setSelected(true);
        return Unit.INSTANCE;
    }
}
