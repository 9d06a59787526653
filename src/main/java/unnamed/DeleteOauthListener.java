/*
 * Each of the four callbacks is empty and the class holds no state, so neither the returned data
 * map nor an error's Throwable reaches the app.
 */
package unnamed;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/** Logout from a platform (SocialLogoutHandler): the outcome is not looked at. */
public final class DeleteOauthListener implements UMAuthListener {
    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable error) {
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
    }
}
