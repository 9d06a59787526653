package unnamed;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.dornenex.toxx.R;
import com.dornenex.toxx.app.settings.UserFragment;

/**
 * The user screen's entries that open another screen of the main nav graph: 0 settings, 1 the
 * profile ("more"), 2 follow us, 3 feedback.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final UserFragment fragment;
    public final int kind;

    public FragmentClickListener(UserFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        int destination;
        switch (kind) {
            case 0:
                destination = R.id.dest_settings;
                break;
            case 1:
                destination = R.id.dest_profile;
                break;
            case 2:
                destination = R.id.dest_follow_us;
                break;
            default:
                destination = R.id.dest_feedback;
                break;
        }
        NavHostFragment.findNavController(fragment).navigate(destination);
    }
}
