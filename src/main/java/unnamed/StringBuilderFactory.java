package unnamed;

/**
 * Starts the builder of a data class's toString().
 */
public final class StringBuilderFactory {

    public static StringBuilder create(String prefix) {
        return new StringBuilder(prefix);
    }

    public static StringBuilder newBuilder(String prefix) {
        return create(prefix);
    }
}
