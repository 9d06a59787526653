// Stand-in for the UMeng share SDK utils (com.umeng.socialize.utils; not served by any registry), only what the patched cache helpers com/umeng/socialize/b/b/* call.
package com.umeng.socialize.utils;

/** Fallback values used when a read fails. */
public final class DefaultClass {
    private DefaultClass() {
    }

    public static byte[] getBytes() {
        return new byte[0];
    }

    public static String getString() {
        return "";
    }
}
