package com.dornenex.toxx.app.settings;

import unnamed.FontListItem;
import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.Unit;

/**
 * Sets unlocked on the captured item. The item passed in is only null-checked.
 */
public final class MarkItemEnabledLambda extends Lambda implements Function1 {
    public final FontListItem item;

    public MarkItemEnabledLambda(FontListItem fontListItem) {
        super(1);
        this.item = fontListItem;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((FontListItem) obj, "$this$updateItemAtPosition");
        this.item.unlocked = true;
        return Unit.INSTANCE;
    }
}
