/*
 * Global switch for Android logging: nothing is written until enabled is set, and logLevel decides
 * which calls pass.
 */
package unnamed;

import android.util.Log;

public class NetLog {

    public static boolean enabled;
    /**
     * The default of 4 lets logInfo through once enabled but blocks logVerbose, which needs 2 or
     * lower; these thresholds match the android.util.Log priorities VERBOSE (2) and INFO (4).
     */
    public static int logLevel = 4;

    public static void logVerbose(String message) {
        if (enabled && logLevel <= 2) {
            Log.v("NetLog", message);
        }
    }

    public static void logInfo(String tag, String loggableObject) {
        if (!enabled) {
            return;
        }
        if (loggableObject == null) {
            return;
        }
        if (logLevel <= 4) {
            Log.i(tag, loggableObject);
        }
    }
}
