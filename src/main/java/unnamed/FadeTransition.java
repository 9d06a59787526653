/*
 * Fades views by animating their transition alpha when they leave. captureStartValues records the
 * view's current transition alpha under "android:fade:transitionAlpha". onDisappear reads that
 * value back as the start and fades to 0 through createFadeAnimator. createFadeAnimator builds the
 * ObjectAnimator, attaches a listener that gives the view a hardware layer during the fade, and
 * registers a transition listener that restores alpha once the whole transition ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import java.util.WeakHashMap;

public class FadeTransition extends VisibilityTransition {

    public FadeTransition(int i) {
        // -4 clears only the two lowest bits, so only 0 to 3 pass; for example 3 is accepted and 4
        // throws.
        if ((i & -4) == 0) {
            this.mode = i;
            return;
        }
        throw new IllegalArgumentException("Only MODE_IN and MODE_OUT flags are allowed");
    }

    @Override
    public final Animator onDisappear(ViewGroup viewGroup, View view, TransitionValues transitionValues, TransitionValues transitionValues2) {
        // Paired with clearNonTransitionAlpha in the transition-end listener that
        // createFadeAnimator registers.
        TransitionHelper.impl.saveNonTransitionAlpha(view);
        Float f = (Float) transitionValues.values.get("android:fade:transitionAlpha");
        // Falls back to 1 (fully opaque) when no start alpha was captured.
        return createFadeAnimator(view, f != null ? f.floatValue() : 1.0f, 0.0f);
    }

    @Override
    public final void captureStartValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
        transitionValues.values.put("android:fade:transitionAlpha", Float.valueOf(TransitionHelper.getTransitionAlpha(transitionValues.view)));
    }

    public static class FadeAnimatorListener extends AnimatorListenerAdapter {

        /**
         * Set only when onAnimationStart changed the layer type, so onAnimationEnd resets only a
         * layer it added.
         */
        public boolean layerChanged = false;
        public final View view;

        public FadeAnimatorListener(View view2) {
            this.view = view2;
        }

        @Override
        public final void onAnimationEnd(Animator animator) {
            // Restores alpha 1 when the animator finishes, so a faded-out view does not keep alpha
            // 0.
            TransitionHelper.impl.setTransitionAlpha(this.view, 1.0f);
            if (this.layerChanged) {
                this.view.setLayerType(0, null);
            }
        }

        @Override
        public final void onAnimationStart(Animator animator) {
            View view = this.view;
            WeakHashMap<View, ViewInfo> weakHashMap = ViewCompat.a_4;
            // Layer type 2 (hardware) is applied only to views with overlapping rendering that
            // have no layer (0), leaving any layer the view already uses untouched.
            if (view.hasOverlappingRendering() && this.view.getLayerType() == 0) {
                this.layerChanged = true;
                this.view.setLayerType(2, null);
            }
        }
    }

    public final Animator createFadeAnimator(final View view, float startAlpha, float endAlpha) {
        // Equal alphas leave nothing to animate, so null is returned and no listeners are
        // attached.
        if (startAlpha == endAlpha) {
            return null;
        }
        // Sets the start alpha at once, so the view shows it before the animator's first frame.
        TransitionHelper.impl.setTransitionAlpha(view, startAlpha);
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, TransitionHelper.transitionAlpha, endAlpha);
        ofFloat.addListener(new FadeAnimatorListener(view));
        addListener(new TransitionListenerAdapter() {

            @Override
            public final void onTransitionEnd(Transition transition) {
                View fadedView = view;
                ViewUtilsImpl viewUtilsImpl = TransitionHelper.impl;
                viewUtilsImpl.setTransitionAlpha(fadedView, 1.0f);
                viewUtilsImpl.clearNonTransitionAlpha(view);
                // Removes itself, so the cleanup runs once per created animator.
                transition.removeListener(this);
            }
        });
        return ofFloat;
    }
}
