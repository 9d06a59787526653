/*
 * Copies each value of a running ValueAnimator, read as a float, into the alpha of the holder's
 * c_3 view.
 */
package unnamed;

import android.animation.ValueAnimator;

public class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final com.google.android.material.textfield.a holder;

    public AlphaUpdateListener(com.google.android.material.textfield.a holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast needs a float animator such as ValueAnimator.ofFloat; an int animator would
        // throw ClassCastException here.
        holder.c_3.setAlpha((float) valueAnimator.getAnimatedValue());
    }
}
