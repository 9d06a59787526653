package unnamed;

/**
 * Sets target's configUrl as the image of a TimerStyleDeviceItem. Any other item is left
 * unchanged.
 */
public final class UpdateItemSizeAction extends Lambda implements Function1 {
    public final TimerStyleEntity target;

    public UpdateItemSizeAction(TimerStyleEntity timerStyleEntity) {
        super(1);
        this.target = timerStyleEntity;
    }

    @Override
    public Object invoke(Object obj) {
        TimerStyleDeviceItem timerStyleDeviceItem;
        ItemProvider itemProvider = (ItemProvider) obj;
        // The receiver item must not be null.
        Intrinsics.checkNotNullParameter(itemProvider, "$this$updateItemAtPosition");
        if (itemProvider instanceof TimerStyleDeviceItem) {
            timerStyleDeviceItem = (TimerStyleDeviceItem) itemProvider;
        } else {
            timerStyleDeviceItem = null;
        }
        if (timerStyleDeviceItem != null) {
            timerStyleDeviceItem.setImage(this.target.configUrl);
        }
        return Unit.INSTANCE;
    }
}
