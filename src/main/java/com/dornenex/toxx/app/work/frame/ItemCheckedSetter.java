package com.dornenex.toxx.app.work.frame;

import unnamed.BaseFrameItem;
import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.Unit;

/**
 * Marks the captured item unlocked. The item passed in is only checked for null.
 */
public final class ItemCheckedSetter extends Lambda implements Function1 {
    public final BaseFrameItem<?> item;

    @Override
    public Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((BaseFrameItem) o, "$this$updateItemAtPosition");
        item.unlocked = true;
        return Unit.INSTANCE;
    }

    public ItemCheckedSetter(BaseFrameItem<?> item) {
        super(1);
        this.item = item;
    }
}
