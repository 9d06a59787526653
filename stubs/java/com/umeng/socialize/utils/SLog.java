// Stand-in for the UMeng share SDK utils (com.umeng.socialize.utils; not served by any registry), only what the patched cache helpers com/umeng/socialize/b/b/* call.
package com.umeng.socialize.utils;

import android.util.Log;

/** Error log of the share SDK; writes to logcat under "umeng_share". */
public final class SLog {
    private static final String TAG = "umeng_share";

    private SLog() {
    }

    public static void error(Throwable error) {
        Log.e(TAG, String.valueOf(error), error);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void E(String message) {
        Log.e(TAG, message);
    }
}
