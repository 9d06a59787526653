/*
 * Four static methods with identical bodies each append a value and then a closing character to a
 * StringBuilder, and return the finished string.
 */
package unnamed;

/**
 * R8 outline of the toString methods of the data classes.
 */
public final class StringFormatter {
    /**
     * The builder is changed in place, so a later append on it follows the closing character. For
     * example, a builder holding "A(x=", given 1 and ')', yields "A(x=1)".
     */
    public static String appendAndClose(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String appendAndGet(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String finish(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String format(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
