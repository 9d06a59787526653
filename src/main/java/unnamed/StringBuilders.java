package unnamed;

/**
 * R8 outline of the toString methods of the data classes.
 */
public final class StringBuilders {
    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }
}
