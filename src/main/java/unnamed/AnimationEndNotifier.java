/*
 * Animator listener that, once an animation ends, calls setVisibleInternal on its host with false,
 * false and then notifies each VisibilityAnimationCallback in the host's list. It notifies only
 * when the list exists and the host's ignoreCallbacks flag is off.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.Iterator;
import java.util.List;

public class AnimationEndNotifier extends AnimatorListenerAdapter {
    public final AnimatedVisibilityHost host;

    public AnimationEndNotifier(AnimatedVisibilityHost animatedVisibilityHost) {
        this.host = animatedVisibilityHost;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // The host's state is updated before any callback runs, so callbacks observe it afterward.
        AnimatedVisibilityHost.setVisibleInternal(this.host, false, false);
        AnimatedVisibilityHost visibilityHost = this.host;
        List<VisibilityAnimationCallback> list = visibilityHost.animationCallbacks;
        // A null list or the ignoreCallbacks flag skips every notification.
        if (list != null && !visibilityHost.ignoreCallbacks) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((VisibilityAnimationCallback) it.next()).onAnimationEnd(this.host);
            }
        }
    }
}
