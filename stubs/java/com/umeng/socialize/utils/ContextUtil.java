// Stand-in for the UMeng share SDK utils (com.umeng.socialize.utils; not served by any registry), only what the patched cache helpers com/umeng/socialize/b/b/* call.
package com.umeng.socialize.utils;

import android.content.Context;

/** The application context, kept by UMConfigure.preInit/init; null before either ran. */
public final class ContextUtil {
    private static volatile Context context;

    private ContextUtil() {
    }

    public static Context getContext() {
        return context;
    }

    /** Called by the UMConfigure stand-in. */
    public static void keep(Context c) {
        if (c != null) {
            context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
        }
    }
}
