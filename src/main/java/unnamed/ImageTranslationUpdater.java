/*
 * Kotlin two-argument function that moves the imageCustom view inside a timer style list binding's
 * root by the given x and y translation; when the root has no such view, the call does nothing.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.dornenex.toxx.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ImageTranslationUpdater extends Lambda implements Function2 {
  @NonNull
  public final TimerStyleListBinding owner;

  public ImageTranslationUpdater(@NonNull TimerStyleListBinding binding) {
    super(2);
    this.owner = binding;
  }

  @Override
  public Object invoke(Object x, Object y) {
    // Both arguments must be Numbers, or the cast fails.
    this.invoke(((Number) x).floatValue(), ((Number) y).floatValue());
    return Unit.INSTANCE;
  }

  public final void invoke(final float translationX, final float translationY) {
    final View view = this.owner.root.findViewById(R.id.imageCustom);
    if (view != null) {
      view.setTranslationX(translationX);
      view.setTranslationY(translationY);
    }
  }
}
