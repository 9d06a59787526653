/*
 * Gives a view an outline shaped as a rounded rectangle over its measured size. Each corner takes
 * its radius from CornerRadii, or the single-radius constructor uses one radius for all four
 * corners.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundedOutlineProvider extends ViewOutlineProvider {

  public final CornerRadii radii;

  public RoundedOutlineProvider(float cornerRadius) {
    this.radii = new CornerRadii(cornerRadius, cornerRadius, cornerRadius, cornerRadius);
  }

  public RoundedOutlineProvider(CornerRadii radii) {
    this.radii = radii;
  }

  @Override
  public void getOutline(View view, Outline outline) {
    // Measured size is used rather than laid-out size, so the outline follows the last measure
    // pass.
    RectF rect =
        new RectF(
            /* left= */ 0,
            /* top= */ 0,
            /* right= */ view.getMeasuredWidth(),
            /* bottom= */ view.getMeasuredHeight());

    Path path = new Path();
    BitmapUtils.addRoundedCorners(
        path,
        rect,
        radii.topLeft,
        radii.topRight,
        radii.bottomRight,
        radii.bottomLeft);
    path.close();

    // setConvexPath needs a convex path, and the closed rounded rectangle built above is one.
    outline.setConvexPath(path);
  }
}
