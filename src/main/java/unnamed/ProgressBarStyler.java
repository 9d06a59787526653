/*
 * Rewrites a ProgressBar's themed drawables. applyAttributes reads the indeterminate and progress
 * drawables from the given attributes and passes them through convertDrawable before installing
 * them. convertDrawable walks wrappers and layer lists recursively and turns each BitmapDrawable
 * into a rounded shape that tiles the bitmap, clipped horizontally where the layer fills with
 * progress. The first bitmap it meets is kept in cachedBitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

public class ProgressBarStyler {

  public final ProgressBar progressBar;

  /**
   * The order of this array fixes the read indices: 0 is the indeterminate drawable and 1 is the
   * progress drawable.
   */
  public static final int[] ATTRS = new int[]{
      android.R.attr.indeterminateDrawable,
      android.R.attr.progressDrawable,
  };

  public void applyAttributes(AttributeSet attrs, int defStyleAttr) {
    TypedArrayWrapper attributes = TypedArrayWrapper.obtain(progressBar.getContext(), attrs, ATTRS,
        defStyleAttr, 0);

    Drawable d = attributes.getDrawable(0);
    if (d != null) {
      // Every frame of an animation list is converted as if it were a progress layer, so it
      // becomes a ClipDrawable; level 10000, the Drawable maximum, keeps the whole frame visible.
      if (d instanceof AnimationDrawable) {
        AnimationDrawable animationDrawable = (AnimationDrawable) d;
        int frameCount = animationDrawable.getNumberOfFrames();
        AnimationDrawable modAnim = new AnimationDrawable();
        modAnim.setOneShot(animationDrawable.isOneShot());

        for (int i = 0; i < frameCount; i++) {
          Drawable frame = animationDrawable.getFrame(i);
          frame = convertDrawable(frame, true);
          frame.setLevel(10000);
          modAnim.addFrame(frame, animationDrawable.getDuration(i));
        }

        modAnim.setLevel(10000);
        d = modAnim;
      }

      progressBar.setIndeterminateDrawable(d);
    }

    d = attributes.getDrawable(1);
    if (d != null) {
      progressBar.setProgressDrawable(convertDrawable(d, false));
    }

    // return the array to pool
    attributes.typedArray.recycle();
  }

  public final Drawable convertDrawable(Drawable original, boolean forAnimation) {

    // A wrapper is converted in place by swapping its inner drawable, and the same wrapper object
    // is returned.
    if (original instanceof DrawableWrapper) {
      Drawable wrapped = ((DrawableWrapper) original).getWrappedDrawable();
      if (wrapped != null) {
        ((DrawableWrapper) original).setWrappedDrawable(convertDrawable(wrapped, forAnimation));
      }
    } else if (original instanceof LayerDrawable) {
      // mostly react on layered drawables.
      LayerDrawable layerDrawable = (LayerDrawable) original;
      int numberOfLayers = layerDrawable.getNumberOfLayers();
      Drawable[] convertedLayers = new Drawable[numberOfLayers];

      // convert every sublayer.
      for (int i = 0; i < numberOfLayers; i++) {
        int id = layerDrawable.getId(i);
        // Only layers whose id is progress or secondaryProgress get clipping; other layers, such
        // as the background, are converted without it.
        convertedLayers[i] = convertDrawable(layerDrawable.getDrawable(i),
            id == android.R.id.progress || id == android.R.id.secondaryProgress);
      }

      // create a new layer drawable with our converted layers.
      LayerDrawable modLayer = new LayerDrawable(convertedLayers);

      // copy the ids which we used.
      for (int i = 0; i < numberOfLayers; i++) {
        // The ids are copied so that ProgressBar can still find its progress layers in the rebuilt
        // drawable.
        modLayer.setId(i, layerDrawable.getId(i));
      }

      return modLayer;
    } else if (original instanceof BitmapDrawable) {
      BitmapDrawable bitmapDrawable = ((BitmapDrawable) original);

      Bitmap bitmap = bitmapDrawable.getBitmap();
      // Only the first bitmap converted is kept; later bitmaps do not replace it.
      if (cachedBitmap == null) {
        cachedBitmap = bitmap;
      }
      /*
       * build a rounded shape drawable that tiles the bitmap, clipped when requested.
       */
      float[] outerRadii = {5, 5, 5, 5, 5, 5, 5, 5};
      final RoundRectShape r = new RoundRectShape(outerRadii, null, null);
      final ShapeDrawable drawable = new ShapeDrawable(r);

      Drawable result = drawable;

      // REPEAT tiles the bitmap along the width, while CLAMP repeats the edge pixels over any
      // extra height.
      BitmapShader bitmapShader = new BitmapShader(bitmap,
          Shader.TileMode.REPEAT,
          Shader.TileMode.CLAMP);
      drawable.getPaint().setShader(bitmapShader);

      drawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());

      // A left-gravity horizontal ClipDrawable shows a share of the width that is set by the
      // drawable's level.
      if (forAnimation) {
        result = new ClipDrawable(drawable, Gravity.LEFT,
            ClipDrawable.HORIZONTAL);
      }

      return result;
    }
    // Any other drawable type is returned unchanged.
    return original;
  }

  public Bitmap cachedBitmap;

  public ProgressBarStyler(ProgressBar progressBar) {
    this.progressBar = progressBar;
  }
}
