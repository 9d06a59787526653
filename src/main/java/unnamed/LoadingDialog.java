package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

/**
 * Non-cancelable dialog with a spinner, shown while a request runs.
 */
public final class LoadingDialog extends Dialog {
    public LoadingDialog(Activity activity) {
        super(activity);
        setContentView(new ProgressBar(activity));
        setCancelable(false);
    }
}
