/*
 * Logs under a single tag: debug messages only while DEBUG is true, errors every time.
 */
package unnamed;

import android.util.Log;

public class TeaLogger {

    public static boolean DEBUG;

    public static void logDebug(String msg, Throwable tr) {
        if (DEBUG) {
            Log.d("TeaLog", msg, tr);
        }
    }

    public static void logError(Throwable tr) {
        Log.e("TeaLog", "U SHALL NOT PASS!", tr);
    }
}
