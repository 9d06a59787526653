package unnamed;

import android.app.Activity;
import android.app.Dialog;

/** Closes the save screen's favourite dialog, unless its screen is already closing. */
public final class DismissDialogRunnable implements Runnable {
    public final Dialog dialog;
    public final Activity activity;

    public DismissDialogRunnable(Dialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            dialog.dismiss();
        }
    }
}
