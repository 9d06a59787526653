package unnamed;

/**
 * Shared stateless predicate, so INSTANCE can be reused; a null item throws.
 */
public final class ItemFilter2 extends Lambda implements Function1 {

    public static final ItemFilter2 INSTANCE = new ItemFilter2();

    public ItemFilter2() {
        super(1);
    }

    @Override
    public Object invoke(Object input) {
        ListItem item = (ListItem) input;
        Intrinsics.checkNotNullParameter(item, "item");
        return item instanceof TimerStyleExampleItem;
    }
}
