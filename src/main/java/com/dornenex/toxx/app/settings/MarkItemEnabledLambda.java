/*
 * A one-argument callback that sets unlocked on the font row captured at construction and returns
 * Unit.
 */
package com.dornenex.toxx.app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.FontListItem;

public final class MarkItemEnabledLambda extends Lambda implements Function1 {
    public final FontListItem item;

    public MarkItemEnabledLambda(FontListItem fontListItem) {
        super(1);
        this.item = fontListItem;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is only null-checked; the write always goes to the captured item, whichever
        // row is passed in.
        Intrinsics.checkNotNullParameter((FontListItem) obj, "$this$updateItemAtPosition");
        this.item.unlocked = true;
        return Unit.INSTANCE;
    }
}
