/*
 * Starts an activity and reports the outcome both as a boolean and, when a callback is given,
 * through LaunchCallback. A null context or intent returns false without calling the callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class IntentLauncher {

    private static final int DEFAULT_INTENT_FLAGS = Intent.FLAG_ACTIVITY_NEW_TASK;

    public static boolean startActivitySafely(Context context, Intent intent, LaunchCallback callback) {
        if (context == null || intent == null) {
            return false;
        }
        try {
            // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (!(context instanceof Activity)) {
                intent.addFlags(DEFAULT_INTENT_FLAGS);
            }
            context.startActivity(intent);
            if (callback != null) {
                callback.onSuccess();
            }
            return true;
        } catch (Throwable e) {
            if (callback != null) {
                callback.onFailure(e);
            }
            return false;
        }
    }

    public interface LaunchCallback {
        void onSuccess();

        void onFailure(Throwable throwable);
    }
}
