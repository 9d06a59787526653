/*
 * Handles the result of a third-party login. On success with uid, name and iconurl all present, it
 * builds a UserProfile labelled by the media given at construction and stores it in the
 * UserProfileStore instance. Missing data or an error shows a toast, while start and cancel do
 * nothing.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dornenex.toxx.R;

import java.util.Map;

public final class ShareAuthListener implements UMAuthListener {

  public final Activity activity;
  public final SHARE_MEDIA media;

  public ShareAuthListener(Activity activity, SHARE_MEDIA media){
  this.activity = activity;
  this.media = media;
  }

  @Override
  public void onStart(SHARE_MEDIA platform) {

  }

  @Override
  public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
    if (data != null &&
            data.containsKey("uid") &&
            data.containsKey("name") &&
            data.containsKey("iconurl")) {
      final UserProfileStore userProfileStore = UserProfileStore.getInstance();
      // String.valueOf turns a null value under a present key into the text "null", not null.
      final String id = String.valueOf(data.get("uid"));
      final String userName = String.valueOf(data.get("name"));
      final String avatarUrl = String.valueOf(data.get("iconurl"));
      String authType;

      // The label comes from this.media, not from the callback's platform argument. Only QQ and
      // WEIXIN are handled; any other media throws IllegalArgumentException, and nothing is
      // stored.
      switch (this.media){
        case QQ:
          authType = this.activity.getString(R.string.auth_qq);
          break;

        case WEIXIN:
          authType = this.activity.getString(R.string.auth_wc);
          break;

        default:
          throw new IllegalArgumentException();
      }

      final UserProfile userProfile = new UserProfile(id, userName, avatarUrl, authType);
      userProfileStore.setProfile(userProfile);
    } else {
      Toast.makeText(this.activity, "找不到数据啊", Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onError(SHARE_MEDIA platform, int action, Throwable error) {
    // A null error or a null message is shown as the text "null", since String.valueOf is applied
    // to the message.
    final String msg = error == null ? null : error.getLocalizedMessage();
    Toast.makeText(this.activity, String.valueOf(msg), Toast.LENGTH_LONG).show();
  }

  @Override
  public void onCancel(SHARE_MEDIA platform, int action) {

  }
}
