/*
 * Kotlin one-argument lambda that, given a list item, sets a TimerStyleDeviceItem's image to the
 * target entity's configUrl. It leaves any other item type unchanged and returns Unit.
 */
package unnamed;


import com.mikepenz.fastadapter.IItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
public final class UpdateItemSizeAction extends Lambda implements Function1 {
    public final TimerStyleEntity target;

    public UpdateItemSizeAction(TimerStyleEntity timerStyleEntity) {
        super(1);
        this.target = timerStyleEntity;
    }

    @Override
    public Object invoke(Object obj) {
        TimerStyleDeviceItem timerStyleDeviceItem;
        IItem itemProvider = (IItem) obj;
        // A null item fails this check before any type test.
        Intrinsics.checkNotNullParameter(itemProvider, "$this$updateItemAtPosition");
        if (itemProvider instanceof TimerStyleDeviceItem) {
            timerStyleDeviceItem = (TimerStyleDeviceItem) itemProvider;
        } else {
            timerStyleDeviceItem = null;
        }
        if (timerStyleDeviceItem != null) {
            // Every call uses the same target captured at construction.
            timerStyleDeviceItem.setImage(this.target.configUrl);
        }
        return Unit.INSTANCE;
    }
}
