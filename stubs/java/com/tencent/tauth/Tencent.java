// Stand-in for the Tencent QQ connect SDK (com.tencent.tauth / com.tencent.connect; not served by any registry): every share answers cancelled.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * QQ entry point. shareToQQ answers listener.onCancel() at once, on the calling thread; it keeps
 * what it was asked to share in lastShared (for tests to read).
 */
public final class Tencent {
    public static volatile Bundle lastShared;

    private Tencent() {
    }

    public static void setIsPermissionGranted(boolean granted) {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        lastShared = params;
        if (listener != null) {
            listener.onCancel();
        }
    }
}
