package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.dornenex.toxx.app.settings.ProfileFragment;

/** Profile: closing the dialog of a deleted account forgets it and leaves the signed-out profile. */
public final class DeletingDismissListener implements DialogInterface.OnDismissListener {
    public final MutableState holder;
    public final ProfileFragment fragment;
    public final Context context;

    public DeletingDismissListener(MutableState holder, ProfileFragment fragment, Context context) {
        this.holder = holder;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        holder.value = null;
        fragment.signOutAndExit(context);
    }
}
