// Stand-in for the Tencent Bugly crash-report SDK (com.tencent.bugly; not served by any registry): records nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

/** Crash reporting entry point; init does nothing and nothing is ever reported. */
public final class CrashReport {
    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy strategy) {
    }

    /** Report settings; only kept. */
    public static class UserStrategy {
        private String appChannel;

        public UserStrategy(Context context) {
        }

        public String getAppChannel() {
            return appChannel;
        }

        public void setAppChannel(String appChannel) {
            this.appChannel = appChannel;
        }
    }
}
