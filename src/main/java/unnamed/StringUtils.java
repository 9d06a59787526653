package unnamed;

import kotlin.text.StringsKt;

/**
 * String checks called from Java.
 */
public final class StringUtils {

    /** The mask argument is the unused default-arguments mask of the Kotlin call it replaces. */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase, int mask) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
