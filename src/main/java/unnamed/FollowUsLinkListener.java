package unnamed;

import android.content.Context;
import android.view.View;

import com.dornenex.toxx.app.settings.FollowUsFragment;

/**
 * The follow-us sheet's icons: 0 Facebook, 1 Twitter, 2 Instagram. Each tries the page in the
 * social app and falls back to the web page. The pages' addresses were not in the sources; these
 * are placeholders in the style of AppInfo's.
 */
public final class FollowUsLinkListener implements View.OnClickListener {
    public final FollowUsFragment fragment;
    public final Context context;
    public final int kind;

    public FollowUsLinkListener(FollowUsFragment fragment, Context context, int kind) {
        this.fragment = fragment;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                FollowUsFragment.openSocialLink(context, "com.facebook.katana",
                        "https://www.facebook.com/app.example", "https://www.facebook.com/app.example");
                break;
            case 1:
                FollowUsFragment.openSocialLink(context, "com.twitter.android",
                        "https://twitter.com/app_example", "https://twitter.com/app_example");
                break;
            default:
                FollowUsFragment.openSocialLink(context, "com.instagram.android",
                        "https://www.instagram.com/app.example", "https://www.instagram.com/app.example");
                break;
        }
    }
}
