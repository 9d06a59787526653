/*
 * Animator listener that, through a text-field end-icon controller, shows the end icon when an
 * animation starts.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class EndIconAnimatorListener extends AnimatorListenerAdapter {
    public final com.google.android.material.textfield.a endIconController;

    public EndIconAnimatorListener(com.google.android.material.textfield.a delegate) {
        this.endIconController = delegate;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        // Visibility is switched on at the start rather than the end, so the icon is visible for
        // the whole animation.
        this.endIconController.a.setEndIconVisible(true);
    }
}
