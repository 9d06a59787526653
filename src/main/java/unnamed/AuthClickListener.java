package unnamed;

import android.app.Activity;
import android.view.View;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * The sign-in card's click areas: platform 0 is QQ, 1 WeChat. The platform's profile goes to
 * ShareAuthListener, which hands it on as a UserProfile.
 */
public final class AuthClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int platform;

    public AuthClickListener(Activity activity, int platform) {
        this.activity = activity;
        this.platform = platform;
    }

    @Override
    public void onClick(View view) {
        SHARE_MEDIA media = platform == 0 ? SHARE_MEDIA.QQ : SHARE_MEDIA.WEIXIN;
        UMShareAPI.get(activity).getPlatformInfo(activity, media, new ShareAuthListener(activity, media));
    }
}
