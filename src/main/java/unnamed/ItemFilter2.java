/*
 * One-argument Kotlin function that returns true only for timer style example items; it holds no
 * state, so the single shared instance serves every caller.
 */
package unnamed;

import com.mikepenz.fastadapter.IItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemFilter2 extends Lambda implements Function1 {

    public static final ItemFilter2 INSTANCE = new ItemFilter2();

    public ItemFilter2() {
        super(1);
    }

    @Override
    public Object invoke(Object input) {
        IItem item = (IItem) input;
        Intrinsics.checkNotNullParameter(item, "item");
        return item instanceof TimerStyleExampleItem;
    }
}
