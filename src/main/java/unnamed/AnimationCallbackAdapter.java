/*
 * Forwards an Animator's start and end events to the given AnimationCallbacks, while cancel and
 * repeat keep AnimatorListenerAdapter's empty defaults.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationCallbackAdapter extends AnimatorListenerAdapter {
    public final AnimationCallbacks callback;

    public AnimationCallbackAdapter(final AnimationCallbacks callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(final Animator animator) {
        this.callback.onEnd();
    }

    @Override
    public void onAnimationStart(final Animator animator) {
        this.callback.onStart();
    }
}
