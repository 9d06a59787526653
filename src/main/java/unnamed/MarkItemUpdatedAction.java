package unnamed;

/**
 * Shared stateless function that sets marked to true on the item it is given and always returns
 * Unit.
 */
public final class MarkItemUpdatedAction extends Lambda implements Function1 {
    public static final MarkItemUpdatedAction INSTANCE = new MarkItemUpdatedAction();

    public MarkItemUpdatedAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        ItemState updateItemAtPosition = (ItemState) o;
        Intrinsics.e(updateItemAtPosition, "$this$updateItemAtPosition");
        updateItemAtPosition.marked = true;
        return Unit.INSTANCE;
    }
}
