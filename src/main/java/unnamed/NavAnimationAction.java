package unnamed;

import android.view.View;

import com.dornenex.toxx.ui.MainNavBar;

/**
 * Start/end action of the nav bar animation: kind 0 makes the bar visible before it slides in,
 * kind 1 hides it after it slid out.
 */
public final class NavAnimationAction implements Runnable {
    public final MainNavBar bar;
    public final int kind;

    public NavAnimationAction(MainNavBar bar, int kind) {
        this.bar = bar;
        this.kind = kind;
    }

    @Override
    public void run() {
        bar.setVisibility(kind == 0 ? View.VISIBLE : View.GONE);
    }
}
