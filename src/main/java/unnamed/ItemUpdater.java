package unnamed;

public final class ItemUpdater extends Lambda implements Function1 {

    public final ListItem capturedItem;

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ListItem) obj, "$this$updateItemAtPosition");
        // The argument is only null-checked; the flag is set on the captured item instead.
        capturedItem.updated = true;
        return Unit.INSTANCE;
    }

    public ItemUpdater(ListItem capturedItem) {
        super(1);
        this.capturedItem = capturedItem;
    }
}
