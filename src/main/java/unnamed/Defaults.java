package unnamed;

import java.util.Locale;

public final class Defaults {
    /**
     * Compile-time constant, so each use copies the value zero instead of reading the field.
     */
    public static final int defaultIndex = 0;

    static {
        new Locale("", "");
    }
}
