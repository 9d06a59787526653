/*
 * Click listener that dismisses its AlertDialog. Every action value, including values outside 0 to
 * 3 that reach the default label, runs the same dismiss call, so action never changes the result.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final int action;
    public final AlertDialog dialog;

    public DismissClickListener(AlertDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            default:
            case 0:
                this.dialog.dismiss();
                break;
            case 1:
                this.dialog.dismiss();
                break;
            case 2:
                this.dialog.dismiss();
                break;
            case 3:
                this.dialog.dismiss();
                break;
        }
    }
}
