package unnamed;

/**
 * R8 outline of the toString methods of the data classes.
 */
public final class StringBuilderFactory {
    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}
