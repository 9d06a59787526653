// Stand-in for the UMeng analytics SDK (com.umeng.analytics; not served by any registry): records nothing.
package com.umeng.analytics;

/** Analytics switches; all ignored. */
public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void setCatchUncaughtExceptions(boolean enabled) {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    /** An event with its value (the mood sticker saved); not recorded. */
    public static void onEvent(android.content.Context context, String eventId, String value) {
    }

    /** How pages are counted. */
    public enum PageMode {
        AUTO
    }
}
