/*
 * The whole action is setting Unit on the profile view model's defaultAvatarTrigger. Whatever
 * observes that trigger does the actual work.
 */
package unnamed;

import android.view.View;

import com.dornenex.toxx.app.settings.ProfileFragment;

import kotlin.Unit;

/** Profile's change-avatar sheet: goes back to the default avatar. */
public final class ChangeAvatarDefaultListener implements View.OnClickListener {
    public final ProfileFragment fragment;
    public final int kind;

    public ChangeAvatarDefaultListener(ProfileFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // LiveData dispatches every setValue, even of the same Unit, so each tap reaches the
        // observers again.
        fragment.getViewModel().defaultAvatarTrigger.setValue(Unit.INSTANCE);
    }
}
