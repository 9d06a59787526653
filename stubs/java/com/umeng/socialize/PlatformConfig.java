// Stand-in for the UMeng share/login SDK (com.umeng.socialize; not served by any registry): sign-in answers cancelled, nothing is shared.
package com.umeng.socialize;

/** App keys of the share platforms; ignored. */
public final class PlatformConfig {
    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
