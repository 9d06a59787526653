// Stand-in for the UMeng share/login SDK (com.umeng.socialize; not served by any registry): sign-in answers cancelled, nothing is shared.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Share and sign-in entry point. Listeners are answered at once, on the calling thread:
 * getPlatformInfo answers onStart then onCancel (or onComplete with the map a test set through
 * setTestAnswer); deleteOauth answers onComplete with an empty map, since nothing is ever stored.
 */
public final class UMShareAPI {
    private static final int ACTION_DELETE = 1;
    private static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static volatile Map<String, String> testProfile;

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Sign-in: asks the platform for the user's profile ("uid", "name", "iconurl", ...). */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        Map<String, String> profile = testProfile;
        if (profile != null) {
            listener.onComplete(platform, ACTION_GET_PROFILE, new HashMap<>(profile));
        } else {
            listener.onCancel(platform, ACTION_GET_PROFILE);
        }
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onComplete(platform, ACTION_DELETE, Collections.<String, String>emptyMap());
        }
    }

    /**
     * Test only: the profile every later getPlatformInfo completes with (e.g. uid, name, iconurl);
     * null restores "cancelled".
     */
    public static void setTestAnswer(Map<String, String> profile) {
        testProfile = profile;
    }
}
