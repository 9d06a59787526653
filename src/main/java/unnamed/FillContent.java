/*
 * Draws one filled shape: setContents collects the path contents that follow it, and draw merges
 * their paths under the parent matrix and paints them with a color, opacity, optional color
 * filter, blur and drop shadow taken from keyframe animations. Every animation it creates is
 * registered on the layer and listens back to this object, so a value change invalidates the
 * drawable and triggers a redraw. setValueCallback swaps or overrides these animations by
 * property.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class FillContent
    implements DrawingContent, BaseKeyframeAnimation.AnimationListener, KeyPathElement {
  public final Path path = new Path();
  public final Paint paint = new LPaint(Paint.ANTI_ALIAS_FLAG);
  public final BaseLayer layer;
  public final String name;
  public final boolean hidden;
  public final List<PathContent> paths = new ArrayList<>();
  public final LottieDrawable lottieDrawable;
  public final BaseKeyframeAnimation<Integer, Integer> colorAnimation;
  public final BaseKeyframeAnimation<Integer, Integer> opacityAnimation;
  public BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
  public BaseKeyframeAnimation<Float, Float> blurAnimation;
  public float blurRadius;
  public ShadowPaintApplier dropShadow;

  public FillContent(LottieDrawable lottieDrawable, BaseLayer layer, ShapeFillData fillData) {
    this.layer = layer;
    name = fillData.name;
    hidden = fillData.hidden;
    this.lottieDrawable = lottieDrawable;

    // Blur is animated only when the layer carries a blur effect; otherwise it can still be added
    // later through the blur radius callback.
    if (layer.getBlurEffect() != null) {
      blurAnimation = ((AnimatableFloatValue) layer.getBlurEffect().blurriness).createAnimation();
      blurAnimation.listeners.add(this);
      layer.addAnimation(blurAnimation);
    }

    if (layer.getDropShadow() != null) {
      dropShadow = new ShadowPaintApplier(this, layer, layer.getDropShadow());
    }

    // Without both color and opacity the fill keeps no color animations and the fill type is left
    // unset.
    if (fillData.color == null || fillData.opacity == null) {
      colorAnimation = null;
      opacityAnimation = null;
      return;
    }

    path.setFillType(fillData.fillType);

    colorAnimation = fillData.color.createAnimation();
    colorAnimation.listeners.add(this);
    layer.addAnimation(colorAnimation);

    opacityAnimation = fillData.opacity.createAnimation();
    opacityAnimation.listeners.add(this);
    layer.addAnimation(opacityAnimation);
  }

  @Override
  public <T> void setValueCallback(T property,
      androidx.fragment.app.u callback) {
    if (property == LottieProperty.COLOR) {
      colorAnimation.setValueCallback(callback);
    } else if (property == LottieProperty.OPACITY) {
      opacityAnimation.setValueCallback(callback);
    } else if (property == LottieProperty.COLOR_FILTER) {
      // The old color filter animation is removed from the layer before being replaced, so the
      // layer does not keep updating a discarded one; a null callback just removes the filter.
      if (colorFilterAnimation != null) {
        layer.animations.remove(colorFilterAnimation);
      }

      if (callback == null) {
        colorFilterAnimation = null;
      } else {
        colorFilterAnimation =
            new ValueCallbackKeyframeAnimation<>(
                callback, null);
        colorFilterAnimation.listeners.add(this);
        layer.addAnimation(colorFilterAnimation);
      }
    } else if (property == LottieProperty.BLUR_RADIUS) {
      // Blur with no blur effect on the layer gets a new callback-driven animation; otherwise the
      // existing animation is overridden.
      if (blurAnimation == null) {
        blurAnimation =
            new ValueCallbackKeyframeAnimation<>(
                callback, null);
        blurAnimation.listeners.add(this);
        layer.addAnimation(blurAnimation);
      } else {
        blurAnimation.setValueCallback(callback);
      }
    } else if (property == LottieProperty.DROP_SHADOW_COLOR && dropShadow != null) {
      dropShadow.colorAnimation.setValueCallback(callback);
    } else if (property == LottieProperty.DROP_SHADOW_OPACITY && dropShadow != null) {
      dropShadow.setOpacityCallback(callback);
    } else if (property == LottieProperty.DROP_SHADOW_DIRECTION && dropShadow != null) {
      dropShadow.angleAnimation.setValueCallback(callback);
    } else if (property == LottieProperty.DROP_SHADOW_DISTANCE && dropShadow != null) {
      dropShadow.distanceAnimation.setValueCallback(callback);
    } else if (property == LottieProperty.DROP_SHADOW_RADIUS && dropShadow != null) {
      dropShadow.blurAnimation.setValueCallback(callback);
    }
  }

  @Override
  public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    if (hidden) {
      return;
    }

    PerformanceTracer.beginSection("FillContent#draw");
    ColorKeyframeAnimation colorKeyframes = (ColorKeyframeAnimation) colorAnimation;
    // Only the RGB bits of the animated color are kept; alpha is recomputed from opacity.
    int color = colorKeyframes.getIntValue(colorKeyframes.getCurrentKeyframe(),
        colorKeyframes.getInterpolatedCurrentKeyframeProgress()) & 0x00FFFFFF;
    // Alpha scales parent alpha by the opacity percent, e.g. parentAlpha 255 and opacity 50 give
    // 127; the result is clamped to 0..255 and placed in the top byte.
    int alpha = (int) (parentAlpha / 255f * opacityAnimation.getValue() / 100f * 255);
    paint.setColor(color | (MiscUtils.clamp(alpha, 0, 255) << 24));

    if (colorFilterAnimation != null) {
      paint.setColorFilter(colorFilterAnimation.getValue());
    }

    if (blurAnimation != null) {
      float blurRadius = blurAnimation.getValue();
      // A zero radius clears the mask filter; a new filter is fetched only when the radius differs
      // from the one stored on the last draw.
      if (blurRadius == 0f) {
        paint.setMaskFilter(null);
      } else if (blurRadius != this.blurRadius) {
        BlurMaskFilter blur = layer.getBlurMaskFilter(blurRadius);
        paint.setMaskFilter(blur);
      }
      this.blurRadius = blurRadius;
    }

    if (dropShadow != null) {
      dropShadow.applyShadow(paint);
    }

    // The combined path is rebuilt on every draw, since the child paths and matrix can change
    // between frames.
    path.reset();
    for (int i = 0; i < paths.size(); i++) {
      path.addPath(paths.get(i).getPath(), parentMatrix);
    }

    canvas.drawPath(path, paint);
    PerformanceTracer.endSection("FillContent#draw");
  }

  @Override
  public void onValueChanged() {
    lottieDrawable.invalidateSelf();
  }

  @Override
  public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    // Only path contents after this fill are collected, and they are appended, so a second call
    // adds them again.
    for (int i = 0; i < contentsAfter.size(); i++) {
      Content content = contentsAfter.get(i);
      if (content instanceof PathContent) {
        paths.add((PathContent) content);
      }
    }
  }

  @Override
  public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    path.reset();
    for (int i = 0; i < paths.size(); i++) {
      path.addPath(paths.get(i).getPath(), parentMatrix);
    }

    path.computeBounds(outBounds, false);

    // The bounds are widened by 1 on each side, e.g. 0,0,10,10 becomes -1,-1,11,11.
    outBounds.set(outBounds.left - 1, outBounds.top - 1, outBounds.right + 1, outBounds.bottom + 1);
  }

  @Override
  public void resolveKeyPath(
      KeyPath keyPath,
      int depth,
      List<KeyPath> accumulator,
      KeyPath currentPartialKeyPath) {
    MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  @Override
  public String getName() {
    return name;
  }
}
