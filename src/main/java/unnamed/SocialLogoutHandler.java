/*
 * Revokes the stored QQ and WEIXIN authorizations for an activity through UMShareAPI. Each
 * revocation gets its own DeleteOauthListener.
 */
package unnamed;

import android.app.Activity;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public final class SocialLogoutHandler implements ActivityCallback {
    @Override
    public void apply(Activity activity) {
        try {
            // The inner try lets the WEIXIN revocation still run if the QQ one throws. All
            // exceptions are dropped silently.
            try {
                UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.QQ, new DeleteOauthListener());
            } catch (Exception unused) {
            }
            UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, new DeleteOauthListener());
        } catch (Exception unused2) {
        }
    }
}
