// Stand-in for the ByteDance rewarded-video ad SDK (com.bykv.vk.openvk; not served by any registry): loads no ad, pays no reward.
package com.bykv.vk.openvk;

import android.content.Context;

/** Entry point of the ad SDK. init reports success at once; loads answer "no ad" (see TTVfNative). */
public final class TTVfSdk {
    private static final TTVfManager MANAGER = new TTVfManager();
    static volatile boolean testRewards;

    private TTVfSdk() {
    }

    public static void init(Context context, TTVfConfig config, InitCallback callback) {
        if (callback != null) {
            callback.success();
        }
    }

    public static TTVfManager getVfManager() {
        return MANAGER;
    }

    /** Test only: true makes every later load hand over a video that earns its reward; false restores "no ad". */
    public static void setTestAnswer(boolean rewarded) {
        testRewards = rewarded;
    }

    /** Outcome of init. */
    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }
}
