package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Moves the view sideways by the animated value (the mismatch shake of PasswordContentView).
 */
public final class ShakeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public ShakeUpdateListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.setTranslationX((Float) animation.getAnimatedValue());
    }
}
