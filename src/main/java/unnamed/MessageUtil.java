package unnamed;

/**
 * R8 outline of the generated schema checks: joins the parts of a validation message.
 */
public final class MessageUtil {
    public static String concat(String expected, Object info, String found, Object existing) {
        return expected + info + found + existing;
    }
}
