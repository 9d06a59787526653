package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Closing the pull dialog's result dialog hands the flow back to the host activity (its
 * PullDiaryDialogFragment.SyncDialogCallback): kind 0 after a pull that succeeded (onConfirm),
 * kind 1 after one that failed (onCancel).
 */
public final class SyncDismissListener implements DialogInterface.OnDismissListener {
    public final Activity activity;
    public final int kind;

    public SyncDismissListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!(activity instanceof PullDiaryDialogFragment.SyncDialogCallback)) {
            return;
        }
        PullDiaryDialogFragment.SyncDialogCallback callback = (PullDiaryDialogFragment.SyncDialogCallback) activity;
        if (kind == 0) {
            callback.onConfirm();
        } else {
            callback.onCancel();
        }
    }
}
