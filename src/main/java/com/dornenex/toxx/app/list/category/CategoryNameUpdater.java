/*
 * Applied to one IItem, passes the stored categoryName to setImageUri when the item is a
 * DeviceCategoryCoverItem. Any other item type is left unchanged, and a null item throws at the
 * parameter check.
 */
package com.dornenex.toxx.app.list.category;

import com.mikepenz.fastadapter.IItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.DeviceCategoryCoverItem;

public final class CategoryNameUpdater extends Lambda implements Function1 {
    public final String categoryName;

    public CategoryNameUpdater(String name) {
        super(1);
        categoryName = name;
    }

    @Override
    public Object invoke(Object value) {
        IItem itemProvider = (IItem) value;
        Intrinsics.checkNotNullParameter(itemProvider, "$this$updateItemAtPosition");
        DeviceCategoryCoverItem coverItem;
        coverItem = (itemProvider instanceof DeviceCategoryCoverItem) ? (DeviceCategoryCoverItem) itemProvider : null;
        if (coverItem != null) {
            coverItem.setImageUri(this.categoryName);
        }

        return Unit.INSTANCE;
    }
}
