// Stand-in for the UMeng common SDK (com.umeng.commonsdk; not served by any registry): sets nothing up, sends nothing.
package com.umeng.commonsdk;

import android.content.Context;
import com.umeng.socialize.utils.ContextUtil;

/** Start-up of the UMeng SDKs. It only keeps the application context for the share stand-in's helpers. */
public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
        ContextUtil.keep(context);
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        ContextUtil.keep(context);
    }
}
