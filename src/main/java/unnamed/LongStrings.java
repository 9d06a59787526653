/*
 * Joins a prefix with the decimal form of a long, so "id" and 42 give "id42".
 */
package unnamed;

public final class LongStrings {
    public static String concat(String prefix, long value) {
        return prefix + value;
    }
}
