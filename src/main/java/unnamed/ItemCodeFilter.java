/*
 * Predicate that matches an ItemCode whose value equals the captured code's value;
 * Intrinsics.areEqual treats two null values as equal.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemCodeFilter extends Lambda implements Function1 {
    public final ItemCode code;

    public ItemCodeFilter(ItemCode itemCode) {
        super(1);
        this.code = itemCode;
    }

    @Override
    public Object invoke(Object obj) {
        ItemCode itemCode = (ItemCode) obj;
        Intrinsics.checkNotNullParameter(itemCode, "it");
        return Intrinsics.areEqual(itemCode.value, this.code.value);
    }
}
