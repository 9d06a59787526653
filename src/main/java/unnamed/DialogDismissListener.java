package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * Closes its dialog on a click (the confirm/cancel buttons of the app's sheets; kind tells the
 * callers apart and does not change what a click does).
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogDismissListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
