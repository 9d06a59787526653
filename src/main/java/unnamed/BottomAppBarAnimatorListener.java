/*
 * Listens to an animation on one BottomAppBar and updates fields of that bar. When the animation
 * starts it increments the bar's S field, and when it ends it passes the bar to BottomAppBar.w and
 * then sets its O field to null.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomAppBarAnimatorListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;

    public BottomAppBarAnimatorListener(BottomAppBar bottomAppBar) {
        this.bottomAppBar = bottomAppBar;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        BottomAppBar.w(this.bottomAppBar);
        this.bottomAppBar.O = null;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.bottomAppBar.S++;
    }
}
