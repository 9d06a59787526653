package unnamed;

/**
 * R8 outline of the toString methods of the data classes.
 */
public final class ToStringHelper {
    public static String appendAndClose(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
