/*
 * Click listener that passes a tap on to ShareFragment.shareTo, choosing the share target from an
 * action code fixed at construction. Each branch passes the stored context, an app package name
 * and two more strings that shareTo receives; this class never reads those strings itself. Actions
 * 0 and 1 pick the first two targets. Any other value, not just 2, falls to the default target.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class AppShareClickListener implements View.OnClickListener {
    public final int action;
    public final ShareFragment activity;
    public final Context context;

    public AppShareClickListener(ShareFragment shareActivity, Context context, int action) {
        this.action = action;
        this.activity = shareActivity;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 and 1 have their own cases, so action 5, for example, shares exactly as action 2
        // does.
        switch (this.action) {
            case 0: {
                ShareFragment shareActivity = this.activity;
                Context context = this.context;
                int requestCode = ShareFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(shareActivity, "this$0");
                // If the context given to the constructor was null, this throws a Kotlin
                // null-check exception before anything is shared.
                Intrinsics.checkNotNullExpressionValue(context, "context");
                shareActivity.shareTo(context, "com.ss.android.ugc.aweme", "https://video-profile.example/", "https://video-profile.example/");
                return;
            }
            case 1: {
                ShareFragment shareActivity = this.activity;
                Context context = this.context;
                int requestCode = ShareFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(shareActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(context, "context");
                shareActivity.shareTo(context, "com.smile.gifmaker", "kwai://profile/1234567890", "https://short-video-profile.example/");
                return;
            }
            default: {
                ShareFragment shareActivity = this.activity;
                Context context = this.context;
                int requestCode = ShareFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(shareActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(context, "context");
                shareActivity.shareTo(context, "com.xingin.xhs", "https://notes-profile.example/user/profile", "https://notes-profile.example/user/profile");
                return;
            }
        }
    }
}
