package unnamed;

/**
 * R8 outline of the toString methods of the data classes.
 */
public final class BuilderFinisher {
    public static String finish(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
