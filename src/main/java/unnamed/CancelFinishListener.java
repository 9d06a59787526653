/*
 * Finishes the held activity whenever the dialog this listener is attached to is cancelled, so
 * closing the prompt without a choice also closes the screen.
 */
package unnamed;

import android.content.DialogInterface;

import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity;

public class CancelFinishListener implements DialogInterface.OnCancelListener {

    public final DownloadTaskDeleteActivity activity;

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        this.activity.finish();
    }

    public CancelFinishListener(DownloadTaskDeleteActivity downloadTaskDeleteActivity) {
        this.activity = downloadTaskDeleteActivity;
    }
}
