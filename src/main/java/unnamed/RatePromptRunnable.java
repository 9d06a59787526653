package unnamed;

import com.dornenex.toxx.app.work.save.SaveActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * The rate prompt after a diary is saved to the gallery (DeferredActionRunnable's kind 4, moved
 * here; that case calls it): "feedback" opens the feedback screen, "rate" the store.
 */
public final class RatePromptRunnable implements Runnable {
    public final SaveActivity target;

    public RatePromptRunnable(SaveActivity saveActivity) {
        this.target = saveActivity;
    }

    @Override
    public void run() {
        SaveActivity saveActivity = (SaveActivity) this.target;
        int i2 = SaveActivity.NO_REQUEST;
        Intrinsics.checkNotNullParameter(saveActivity, "");
        new ReviewRequester(saveActivity, 0).request(new LaunchSaveAction(saveActivity), new ExitSaveAction(saveActivity));
    }
}
