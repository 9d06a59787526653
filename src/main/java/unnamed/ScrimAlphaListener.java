/*
 * Feeds each animation frame's value into the collapsing toolbar's scrim alpha; the animator must
 * produce Integer values, or the cast from the boxed value fails.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public class ScrimAlphaListener implements ValueAnimator.AnimatorUpdateListener {
  @NonNull public final CollapsingToolbarLayout toolbar;

  public ScrimAlphaListener(@NonNull CollapsingToolbarLayout toolbar) {
    this.toolbar = toolbar;
  }

  @Override
  public void onAnimationUpdate(@NonNull ValueAnimator animation) {
    toolbar.setScrimAlpha((int) animation.getAnimatedValue());
  }
}
