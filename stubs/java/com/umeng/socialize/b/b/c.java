// Stand-in for a UMeng share SDK internal (com.umeng.socialize.b.b.c; not served by any registry), only the field the patched cache helper a.java writes.
package com.umeng.socialize.b.b;

/** Holds the cache directory path chosen by a.a(). */
public final class c {
    public static String d = "";

    private c() {
    }
}
