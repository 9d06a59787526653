package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.dornenex.toxx.R;

/**
 * Non-cancelable dialog with a spinner and a line of progress text (textBlockingWork), shown while
 * a request runs.
 */
public final class LoadingDialog extends Dialog {
    public final View view;

    public LoadingDialog(Activity activity) {
        super(activity);
        view = activity.getLayoutInflater().inflate(R.layout.dialog_blocking_work, null, false);
        setContentView(view);
        setCancelable(false);
    }
}
