/*
 * Builds an ObjectAnimator that moves a PointF property of the target along a Path; the converter
 * is null because the property already takes PointF.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;

import androidx.annotation.NonNull;

public class PathAnimatorFactory {
  public static <T> ObjectAnimator createPathAnimator(@NonNull T view, @NonNull Property<T, PointF> property, @NonNull Path path) {
    final ObjectAnimator objectAnimator = ObjectAnimator
        .ofObject(view, property, null, path);
    return objectAnimator;
  }
}
