/*
 * Stateless shared action that sets the marked flag on the ItemState it receives and returns Unit;
 * a null argument fails the Kotlin not-null check.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MarkItemUpdatedAction extends Lambda implements Function1 {
    public static final MarkItemUpdatedAction INSTANCE = new MarkItemUpdatedAction();

    public MarkItemUpdatedAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        ItemState updateItemAtPosition = (ItemState) o;
        Intrinsics.checkNotNullParameter(updateItemAtPosition, "$this$updateItemAtPosition");
        updateItemAtPosition.marked = true;
        return Unit.INSTANCE;
    }
}
