package unnamed;

import android.content.Context;
import android.view.View;

import com.dornenex.toxx.app.settings.UserFragment;

/**
 * A menu entry of the user screen (UserAd, from the server), by its jump type: 4 the pro screen
 * (from "ad", request 301), 3 and 2 its page (2 in the app's web view), 1 an APK download through the
 * application. The UserFragment case (kind 10) of DispatchingClickListener.
 */
public final class UserMenuClickListener implements View.OnClickListener {
    public final UserFragment fragment;
    public final UserAd ad;
    public final Context context;

    public UserMenuClickListener(UserFragment fragment, UserAd ad, Context context) {
        this.fragment = fragment;
        this.ad = ad;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        fragment.trackHomepageClick();
        AnalyticsEvents.Tracker.INSTANCE.track("click_homemenu", String.valueOf(ad.id));
        // Types other than 1 to 4 are tracked but do nothing else.
        switch (ad.jumpType) {
            case 4:
                fragment.requireActivity().startActivityForResult(
                        fragment.activityIntents.createProIntent(context, "ad", false), 301);
                break;
            case 3:
                DownloadUtils.openUrl(context, ad.jumpContent, false);
                break;
            case 2:
                DownloadUtils.openUrl(context, ad.jumpContent, true);
                break;
            case 1:
                Context applicationContext = context.getApplicationContext();
                if (applicationContext instanceof ApkUpdater) {
                    ((ApkUpdater) applicationContext).downloadApk(ad.jumpContent);
                }
                break;
            default:
                break;
        }
    }
}
