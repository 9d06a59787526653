/*
 * Builds the app's simple UI feedback. showToast shows the message as a short toast (duration 0 is
 * Toast.LENGTH_SHORT) and ignores its other arguments. showDialog turns a DialogParams into a
 * shown AlertDialog whose buttons and cancel listener are all built from those same params.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

public class AlertDialogFactory implements UiFactory {
    @Override
    public void showToast(int type, Context context, SessionState sessionState, String message, Drawable drawable, int flags) {
        Toast.makeText(context, message, 0).show();
    }

    @Override
    public Dialog showDialog(DialogParams dialogParams) {
        // A null DialogParams returns null, and no dialog is shown.
        AlertDialog alertDialog = null;
        if (dialogParams != null) {
            // show() displays the dialog at once, so the cancel behaviour and icon below are
            // applied to a dialog that is already visible.
            AlertDialog show = new AlertDialog.Builder(dialogParams.context).setTitle(dialogParams.title).setMessage(dialogParams.message).setPositiveButton(dialogParams.positiveText, new PositiveClickListener(dialogParams)).setNegativeButton(dialogParams.negativeText, new NegativeClickListener(dialogParams)).show();
            show.setCanceledOnTouchOutside(dialogParams.cancelOnTouchOutside);
            show.setOnCancelListener(new DialogCancelListener(dialogParams));
            if (dialogParams.icon != null) {
                show.setIcon(dialogParams.icon);
            }
            alertDialog = show;
        }
        return alertDialog;
    }
}
