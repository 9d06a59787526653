/*
 * A one-argument Kotlin lambda that sets the updated flag on the item it captured, whenever it is
 * invoked. The argument is only null-checked, and the lambda returns Unit.
 */
package unnamed;

import com.mikepenz.fastadapter.IItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemUpdater extends Lambda implements Function1 {

    public final IItem capturedItem;

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((IItem) obj, "$this$updateItemAtPosition");
        capturedItem.updated = true;
        return Unit.INSTANCE;
    }

    public ItemUpdater(IItem capturedItem) {
        // Arity 1 matches Function1.
        super(1);
        this.capturedItem = capturedItem;
    }
}
