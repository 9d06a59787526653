/*
 * Computes (str.hashCode() + i) * i2, which wraps on int overflow.
 */
package unnamed;

public final class HashUtil {
    public static int combineHash(String str, int i, int i2) {
        return (str.hashCode() + i) * i2;
    }
}
