/*
 * Runs one user-screen entry's action, picked by the kind fixed at construction. The fragment
 * supplies the intent builders, the view model's pro state and the navigation controller; the
 * context starts activities and reads and writes the stored settings. Each kind has its own
 * instance, and any kind other than 0, 1 or 2 falls to the store rating.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.dornenex.toxx.R;
import com.dornenex.toxx.app.settings.UserFragment;

/**
 * The user screen's entries that act through its context: 0 sign in, 1 the cloud-backup switch
 * (members only: others are shown the pro screen), 2 the lock code (set one, or turn it off), 3 rate
 * the app in the store.
 */
public final class ContextClickListener implements View.OnClickListener {
    public final UserFragment fragment;
    public final Context context;
    public final int kind;

    public ContextClickListener(UserFragment fragment, Context context, int kind) {
        this.fragment = fragment;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                context.startActivity(fragment.activityIntents.createAuthIntent(context));
                break;
            case 1: {
                // A pro state that holds no value yet is treated like a non-member's, so the pro
                // screen opens.
                ProState proState = fragment.getViewModel().getProState().getValue();
                if (proState != null && proState.isPro()) {
                    // Flips the stored cloud-backup flag; with nothing stored it reads false, so
                    // the first tap turns backup on.
                    SnackbarUtils.setCloudBackupEnabled(context,
                            !PreferenceUtils.getBoolean(context, "pref_cloud_backup", false));
                } else {
                    context.startActivity(fragment.activityIntents.createProIntent(context, "backup", false));
                }
                break;
            }
            case 2:
                // When readSummer returns a stored value, saving null turns the lock off;
                // otherwise the password-creation destination opens.
                if (AppUtilsKt.readSummer(context) != null) {
                    AppUtilsKt.saveSummer(context, null);
                } else {
                    NavHostFragment.findNavController(fragment).navigate(R.id.dest_create_password);
                }
                break;
            default:
                try {
                    // If no app can handle the store intent, the web intent opens instead.
                    context.startActivity(RateAndRedirect.storeIntent(context));
                } catch (ActivityNotFoundException e) {
                    context.startActivity(RateAndRedirect.webIntent(context));
                }
                break;
        }
    }
}
