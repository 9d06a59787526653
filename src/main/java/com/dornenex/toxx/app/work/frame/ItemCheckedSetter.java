/*
 * Update passed to FastAdapterUtilsKt.modifyItem for an ad-unlocked row: after checking that the
 * received row is non-null, it sets unlocked to true on the row it was constructed with.
 */
package com.dornenex.toxx.app.work.frame;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.BaseFrameItem;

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
