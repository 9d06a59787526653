/*
 * Tells the given bar that its view is shown once an animation ends, and reacts to no other
 * animator event. Android also calls onAnimationEnd after a cancel, so a cancelled animation
 * triggers it too.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public class SnackbarAnimationListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar bar;

    public SnackbarAnimationListener(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.bar.onViewShown();
    }
}
