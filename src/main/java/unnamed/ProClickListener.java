package unnamed;

import android.view.View;

import com.dornenex.toxx.app.settings.ProActivity;

/**
 * The pro screen's small buttons: kind 0 the close button (handleClose), kind 1 the sign-in text
 * (the sign-in screen under 302, whose result refreshes the pro state).
 */
public final class ProClickListener implements View.OnClickListener {
    public final ProActivity activity;
    public final int kind;

    public ProClickListener(ProActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.handleClose();
        } else {
            activity.startActivityForResult(activity.getAppStore().createAuthIntent(activity), 302);
        }
    }
}
