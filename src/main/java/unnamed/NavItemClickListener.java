package unnamed;

import android.view.View;

import com.dornenex.toxx.R;
import com.dornenex.toxx.ui.MainNavBar;

/**
 * Tab click of MainNavBar: 0 diary, 1 timer, 2 explorer, 3 mine; the bar's listener navigates to
 * the tab's destination (the timer and explorer tabs are nested graphs).
 */
public final class NavItemClickListener implements View.OnClickListener {
    private static final int[] DESTINATIONS = {
            R.id.dest_home, R.id.dest_timer, R.id.dest_explorer, R.id.dest_user
    };

    public final MainNavBar bar;
    public final int index;

    public NavItemClickListener(MainNavBar bar, int index) {
        this.bar = bar;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        MainNavBar.OnDestChangedListener listener = bar.getListener();
        if (listener != null) {
            listener.navigateToDestination(DESTINATIONS[index]);
        }
    }
}
