/*
 * Passes a delegate activity's outcome to the callback registered in PendingCallbacks under this
 * key. On dismiss or on a result, the entry for the key is removed and notified if it exists, and
 * then the activity is finished. Because the entry is removed, a second event for the same key
 * through this class finds nothing to notify.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.ss.android.downloadlib.activity.TTDelegateActivity;

import java.lang.ref.WeakReference;
import java.util.Map;

public class DelegateDownloadCallback implements DownloadCallback {
    public final String key;
    /**
     * Weak so this callback does not keep the activity alive; get() can return null after
     * collection, and that null is passed on to finishActivity.
     */
    public WeakReference<Activity> activityRef;

    public DelegateDownloadCallback(TTDelegateActivity activity, String key) {
        this.key = key;
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onDismiss() {
        String key = this.key;
        Map<String, PendingCallbacks.Callback> callbacks = PendingCallbacks.callbacks;
        // A null or empty key skips the lookup entirely, but the activity is still finished below.
        if (!TextUtils.isEmpty(key)) {
            PendingCallbacks.Callback callback;
            if (TextUtils.isEmpty(key)) {
                callback = null;
            } else {
                callback = PendingCallbacks.callbacks.remove(key);
            }
            if (callback != null) {
                callback.onDismiss();
            }
        }
        // Runs whether or not a callback was found for the key.
        ActivityHelper.finishActivity(activityRef.get());
    }

    @Override
    public void onResult(String str) {
        String key = this.key;
        Map<String, PendingCallbacks.Callback> callbacks = PendingCallbacks.callbacks;
        if (!TextUtils.isEmpty(key)) {
            PendingCallbacks.Callback callback;
            if (TextUtils.isEmpty(key)) {
                callback = null;
            } else {
                callback = PendingCallbacks.callbacks.remove(key);
            }
            if (callback != null) {
                callback.onResult(str);
            }
        }
        ActivityHelper.finishActivity(activityRef.get());
    }
}
