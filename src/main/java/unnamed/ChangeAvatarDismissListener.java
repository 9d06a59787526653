package unnamed;

import android.content.DialogInterface;

/**
 * Profile: forgets a closed dialog (kind 0 the nickname sheet, 1 the avatar sheet, 2 the
 * delete-account progress), so the holder only ever keeps a dialog that is shown.
 */
public final class ChangeAvatarDismissListener implements DialogInterface.OnDismissListener {
    public final MutableState holder;
    public final int kind;

    public ChangeAvatarDismissListener(MutableState holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        holder.value = null;
    }
}
