/*
 * Animator listener that, when an animation ends, turns the end icon off through the object it was
 * built with; start, cancel and repeat keep the adapter's empty behaviour.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class EndIconAnimationListener extends AnimatorListenerAdapter {

    public final com.google.android.material.textfield.a inputLayout;


    public EndIconAnimationListener(com.google.android.material.textfield.a aVar) {
        this.inputLayout = aVar;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Hide the end icon once the animation has finished.
        inputLayout.a.setEndIconVisible(false);
    }

}
