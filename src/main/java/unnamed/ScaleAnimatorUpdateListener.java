/*
 * Applies each animated float from a ValueAnimator as both the X and Y scale of the owner's c_3
 * field, scaling it evenly.
 */
package unnamed;

import android.animation.ValueAnimator;

public class ScaleAnimatorUpdateListener
        implements ValueAnimator.AnimatorUpdateListener {
    public final com.google.android.material.textfield.a owner;

    public ScaleAnimatorUpdateListener(com.google.android.material.textfield.a owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, as an ofFloat animator does; any other value
        // type fails this cast.
        float scale = (float) animation.getAnimatedValue();
        this.owner.c_3.setScaleX(scale);
        this.owner.c_3.setScaleY(scale);
    }
}
