package unnamed;

/**
 * Helpers for building strings.
 */
public final class StringAppendUtil {

    /**
     * Appends a string and then a character to a string builder and returns the builder's contents.
     *
     * @return  the {@link String} with appended character
     */
    public static String appendAndGet(StringBuilder builder, String appendable, char character) {
        builder.append(appendable);
        builder.append(character);
        // The builder keeps the appended text. The returned String holds the builder's whole
        // contents, not just the appended parts.
        return builder.toString();
    }

}
