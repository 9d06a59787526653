/*
 * Fills the merged paths of sibling path contents with an animated linear or radial gradient. The
 * constructor turns each fill property into a keyframe animation, registers it with the layer and
 * listens to it, so any value change invalidates the drawable. draw looks up a shader in a
 * per-type cache keyed by quantised animation progress, or builds one, and then applies the colour
 * filter, blur, drop shadow and combined alpha to the paint. addValueCallback replaces single
 * properties at run time.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.List;

public class GradientFillContent implements DrawingContent, BaseKeyframeAnimation.AnimationListener, KeyPathElement {
    /**
     * Holds shaders already built for linear fills, keyed by getCacheKey; it is emptied when a
     * gradient colour callback is installed.
     */
    public final LongSparseArray<LinearGradient> linearGradientCache = new LongSparseArray<>(10);
    public final LongSparseArray<RadialGradient> radialGradientCache = new LongSparseArray<>(10);
    /**
     * Scratch path rebuilt by both getBounds and draw, so it only ever holds the latest merged
     * result.
     */
    public final Path path = new Path();
    public final Paint paint = new AntiAliasPaint(1);
    public final RectF boundsRect = new RectF();
    public final List<PathContent> contents = new ArrayList<>();
    /**
     * A value of 1 draws a linear gradient; any other value draws a radial one.
     */
    public final int type;
    public final BaseKeyframeAnimation<GradientStops, GradientStops> gradientColorAnimation;
    public final BaseKeyframeAnimation<Integer, Integer> opacityAnimation;
    public final BaseKeyframeAnimation<PointF, PointF> startPointAnimation;
    public final BaseKeyframeAnimation<PointF, PointF> endPointAnimation;
    public final String name;
    public final boolean hidden;
    public final int cacheSteps;
    public final BaseLayer_Container layer;
    public final LottieDrawable lottieDrawable;
    public BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
    public BaseKeyframeAnimation<Float, Float> blurAnimation;
    public ShadowPaintApplier dropShadowAnimation;
    /**
     * Radius of the last mask filter, so that an unchanged radius reuses the existing filter.
     */
    public float lastBlurRadius;
    public ValueCallbackAnimation colorCallback;

    public GradientFillContent(LottieDrawable lottieDrawable, BaseLayer_Container layer, GradientFillData fill) {
        lastBlurRadius = 0f;
        this.layer = layer;
        name = fill.name;
        hidden = fill.hidden;
        this.lottieDrawable = lottieDrawable;
        type = fill.gradientType;
        path.setFillType(fill.fillType);
        // One cache step per 32 frames, truncated. A 96-frame composition gives 3, so each
        // progress maps to 0 to 3. Below 32 frames the value is 0, every key becomes 17, and the
        // first shader built is reused.
        cacheSteps = (int) (lottieDrawable.composition.getDurationFrames() / 32f);
        gradientColorAnimation = fill.colorAnimation.createAnimation();
        // Each animation is both listened to and added to the layer, so the layer advances it and
        // every change reaches onValueChanged.
        gradientColorAnimation.listeners.add(this);
        layer.addAnimation(gradientColorAnimation);
        opacityAnimation = fill.opacityAnimation.createAnimation();
        opacityAnimation.listeners.add(this);
        layer.addAnimation(opacityAnimation);
        startPointAnimation = fill.startPointAnimation.createAnimation();
        startPointAnimation.listeners.add(this);
        layer.addAnimation(startPointAnimation);
        endPointAnimation = fill.endPointAnimation.createAnimation();
        endPointAnimation.listeners.add(this);
        layer.addAnimation(endPointAnimation);
        // Blur and drop shadow are created only when the layer carries those effects; otherwise
        // the fields stay null and draw skips them.
        if (layer.getBlurEffect() != null) {
            blurAnimation = ((AnimatableFloatValue) layer.getBlurEffect().blurRadius).createAnimation();
            blurAnimation.listeners.add(this);
            layer.addAnimation(blurAnimation);
        }
        if (layer.getDropShadowEffect() != null) {
            dropShadowAnimation = new ShadowPaintApplier(this, layer, layer.getDropShadowEffect());
        }
    }

    @Override
    public <T> void addValueCallback(T property, androidx.fragment.app.u callback) {
        if (property == LottieProperty.OPACITY) {
            opacityAnimation.setValueCallback(callback);
        } else if (property == LottieProperty.COLOR_FILTER) {
            if (colorFilterAnimation != null) {
                // The previous callback animation is detached from the layer before it is
                // replaced, so only one colour-filter animation is driven.
                layer.animations.remove(colorFilterAnimation);
            }

            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new ValueCallbackAnimation<>(callback, null);
                colorFilterAnimation.listeners.add(this);
                layer.addAnimation(colorFilterAnimation);
            }
        } else if (property == LottieProperty.GRADIENT_COLOR) {
            if (colorCallback != null) {
                layer.animations.remove(colorCallback);
            }

            if (callback == null) {
                colorCallback = null;
            } else {
                // Cached shaders hold the old colours, so both caches are emptied before the new
                // colour source takes effect.
                linearGradientCache.clear();
                radialGradientCache.clear();
                colorCallback = new ValueCallbackAnimation<>(callback, null);
                colorCallback.listeners.add(this);
                layer.addAnimation(colorCallback);
            }
        } else if (property == LottieProperty.BLUR_RADIUS) {
            // If the layer had no blur effect, a callback animation is created; otherwise the
            // existing blur animation receives the callback.
            if (blurAnimation == null) {
                blurAnimation = new ValueCallbackAnimation<>(callback, null);
                blurAnimation.listeners.add(this);
                layer.addAnimation(blurAnimation);
            } else {
                blurAnimation.setValueCallback(callback);
            }

        } else if (property == LottieProperty.DROP_SHADOW_COLOR && dropShadowAnimation != null) {
            // Drop-shadow callbacks take effect only when the layer supplied a drop shadow effect;
            // otherwise they are ignored, like any property not listed here.
            dropShadowAnimation.colorAnimation.setValueCallback(callback);
        } else if (property == LottieProperty.DROP_SHADOW_OPACITY && dropShadowAnimation != null) {
            dropShadowAnimation.setOpacityCallback(callback);
        } else if (property == LottieProperty.DROP_SHADOW_ANGLE && dropShadowAnimation != null) {
            dropShadowAnimation.angleAnimation.setValueCallback(callback);
        } else if (property == LottieProperty.DROP_SHADOW_DISTANCE && dropShadowAnimation != null) {
            dropShadowAnimation.distanceAnimation.setValueCallback(callback);
        } else if (property == LottieProperty.DROP_SHADOW_RADIUS && dropShadowAnimation != null) {
            dropShadowAnimation.blurAnimation.setValueCallback(callback);
        }
    }

    @Override
    public void onValueChanged() {
        // Each animation this content listens to calls back here, so any value change schedules a
        // redraw.
        lottieDrawable.invalidateSelf();
    }

    @Override
    public void setContents(List<NamedNode> contentsBefore, List<NamedNode> contentsAfter) {
        // Only PathContent entries that come after this fill are appended; contentsBefore is not
        // used.
        for (int i = 0; i < contentsAfter.size(); i++) {
            NamedNode content = contentsAfter.get(i);
            if (content instanceof PathContent) {
                contents.add((PathContent) content);
            }
        }
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        path.reset();
        for (int i = 0; i < contents.size(); i++) {
            path.addPath(contents.get(i).getPath(), parentMatrix);
        }
        path.computeBounds(outBounds, false);

        // The bounds are widened by one unit on each side; applyParents is not consulted.
        outBounds.set(
                outBounds.left - (float) 1,
                outBounds.top - (float) 1,
                outBounds.right + (float) 1,
                outBounds.bottom + (float) 1
        );
    }

    // Key for the gradient caches, built from the rounded animation progress values
    public final int getCacheKey() {
        int startPointProgress = Math.round(startPointAnimation.progress * cacheSteps);
        int endPointProgress = Math.round(endPointAnimation.progress * cacheSteps);
        int colorProgress = Math.round(gradientColorAnimation.progress * cacheSteps);
        // A zero step leaves the hash unchanged. With cacheSteps 3, start progress 0.5 rounds to
        // 2, end progress 1.0 gives 3 and colour progress is 0. The hash goes from 17 to 527 * 2 =
        // 1054, then to 1054 * 31 * 3 = 98022, and the colour step adds nothing.
        int hash = 17;
        if (startPointProgress != 0) {
            hash = 527 * startPointProgress;
        }
        if (endPointProgress != 0) {
            hash = hash * 31 * endPointProgress;
        }
        if (colorProgress != 0) {
            hash = hash * 31 * colorProgress;
        }

        return hash;
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // A hidden fill returns before it touches the path, the paint or the trace section.
        if (hidden) {
            return;
        }
        // Child paths are transformed by parentMatrix as they are merged, so the fill lands in the
        // parent's space.
        path.reset();
        for (int i = 0; i < contents.size(); i++) {
            path.addPath(contents.get(i).getPath(), parentMatrix);
        }
        LottieTrace.beginSection("GradientFillContent#draw");
        path.computeBounds(boundsRect, false);
        Shader next;
        if (type == 1) {
            // The int key is widened to long for the lookup. On a miss, the shader is built from
            // the current animated values and stored.
            long cacheKey = getCacheKey();
            LinearGradient gradient = linearGradientCache.get(cacheKey);
            if (gradient == null) {
                PointF startPoint = startPointAnimation.getValue();
                PointF endPoint = endPointAnimation.getValue();
                GradientStops gradientColor = gradientColorAnimation.getValue();
                int[] colors = applyColorCallback(gradientColor.colors);
                float[] positions = gradientColor.stops;
                gradient = new LinearGradient(startPoint.x, startPoint.y, endPoint.x, endPoint.y, colors, positions, Shader.TileMode.CLAMP);
                linearGradientCache.put(cacheKey, gradient);
            }
            next = gradient;
        } else {
            long cacheKey = getCacheKey();
            RadialGradient gradient = radialGradientCache.get(cacheKey);
            if (gradient == null) {
                PointF startPoint = startPointAnimation.getValue();
                PointF endPoint = endPointAnimation.getValue();
                GradientStops gradientColor = gradientColorAnimation.getValue();
                int[] colors = applyColorCallback(gradientColor.colors);
                float[] positions = gradientColor.stops;
                float x0 = startPoint.x;
                float y0 = startPoint.y;
                // The radius is the distance from the start point to the end point; for start
                // (0,0) and end (3,4) it is 5.
                float radius = (float) Math.hypot(endPoint.x - x0, endPoint.y - y0);
                // Android's RadialGradient rejects a radius that is not positive, so coincident
                // points fall back to 0.001.
                float safeRadius = radius <= 0.0F ? 0.001F : radius;
                gradient = new RadialGradient(x0, y0, safeRadius, colors, positions, Shader.TileMode.CLAMP);
                radialGradientCache.put(cacheKey, gradient);
            }
            next = gradient;
        }
        // parentMatrix becomes the shader's local matrix, so the gradient, which is built from
        // untransformed points, lines up with the transformed path.
        next.setLocalMatrix(parentMatrix);
        paint.setShader(next);

        if (colorFilterAnimation != null) {
            paint.setColorFilter(colorFilterAnimation.getValue());
        }

        if (blurAnimation != null) {
            float blurRadius = blurAnimation.getValue();
            // A zero radius removes the mask filter. A new non-zero radius builds a fresh
            // BlurMaskFilter, and a repeated radius keeps the current filter without allocating.
            if (blurRadius == 0) {
                paint.setMaskFilter(null);
            } else if (blurRadius != lastBlurRadius) {
                BlurMaskFilter blur = new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL);
                paint.setMaskFilter(blur);
            }
            lastBlurRadius = blurRadius;
        }

        if (dropShadowAnimation != null) {
            dropShadowAnimation.applyShadow(paint);
        }

        // Combines the parent alpha (0 to 255) with the opacity percentage. For example,
        // parentAlpha 128 and opacity 50 give 128 / 255 * 0.5 * 255 = 64, which is then clamped to
        // 0 to 255.
        int alpha = (int) ((parentAlpha / 255f * opacityAnimation.getValue() / 100f) * 255);
        paint.setAlpha(MiscUtils.clamp(alpha, 0, 255));
        canvas.drawPath(path, paint);
        LottieTrace.endSection("GradientFillContent#draw");

    }

    /**
     * Returns the input unchanged when no gradient colour callback is set. When the lengths match,
     * the callback values are written into the passed array itself, which in draw is
     * gradientColor.colors. Otherwise a new array of the callback's length is returned.
     */
    public final int[] applyColorCallback(int[] colors) {
        if (colorCallback != null) {
            Integer[] callbackColors = (Integer[]) colorCallback.getValue();
            if (colors.length == callbackColors.length) {
                for (int i = 0; i < colors.length; i++) {
                    colors[i] = callbackColors[i];
                }
            } else {
                colors = new int[callbackColors.length];
                for (int i = 0; i < callbackColors.length; i++) {
                    colors[i] = callbackColors[i];
                }
            }
        }
        return colors;
    }


    @Override
    public String getName() {
        return name;
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int currentPartialKeyPathDepth, List<KeyPath> accumulator,
                               KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, currentPartialKeyPathDepth, accumulator, currentPartialKeyPath, this);
    }
}
