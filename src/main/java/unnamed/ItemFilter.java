/*
 * Predicate over list items that is true only for TimerStyleDeviceItem instances. As a side
 * effect, it sets each such item's image to the entity's configUrl; every other item returns false
 * and is left unchanged.
 */
package unnamed;

import com.mikepenz.fastadapter.IItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemFilter extends Lambda implements Function1 {
    public final TimerStyleEntity entity;

    public ItemFilter(TimerStyleEntity timerStyleEntity) {
        super(1);
        this.entity = timerStyleEntity;
    }

    @Override
    public Object invoke(Object o) {
        IItem listItem = (IItem) o;
        Intrinsics.checkNotNullParameter(listItem, "item");
        Boolean isDeviceItem = listItem instanceof TimerStyleDeviceItem;
        TimerStyleEntity owner = this.entity;
        if (isDeviceItem) {
            ((TimerStyleDeviceItem) listItem).setImage(owner.configUrl);
        }
        return isDeviceItem;
    }
}
