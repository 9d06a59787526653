/*
 * Draws a layer whose paint color follows a keyframed color animation built from the layer model,
 * with an optional color filter supplied through a value callback. The super constructor takes the
 * model's stroke cap, join, miter limit, opacity, width and dash settings. This class adds the
 * color animation to the container and listens to it. draw sets the paint color and filter from
 * the animations' current values before the base class draws.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

public class ColorLayer extends BaseLayer {
	public final BaseLayer_Container layer;
	public final BaseKeyframeAnimation<Integer, Integer> colorAnimation;
	public BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
	public final String name;
	public final boolean hidden;

	public ColorLayer(LottieDrawable lottieDrawable, BaseLayer_Container layer, LayerModel colorLayer) {
		super(lottieDrawable, layer, StrokeUtils.toPaintCap(colorLayer.capType),
				StrokeUtils.toPaintJoin(colorLayer.joinType),
				colorLayer.miterLimit, colorLayer.opacity, colorLayer.width,
				colorLayer.lineDashPattern, colorLayer.dashOffset);

		this.layer = layer;
		this.name = colorLayer.name;
		this.hidden = colorLayer.hidden;

		colorAnimation = colorLayer.color.createAnimation();
		colorAnimation.listeners.add(this);
		layer.addAnimation(colorAnimation);
	}

	/**
	 * A COLOR callback goes to the existing color animation. A COLOR_FILTER callback first removes
	 * any earlier filter animation from the container's list, then either clears it on null or
	 * registers a new callback-driven animation with this layer as listener.
	 */
	@Override public <T> void addValueCallback(T property, androidx.fragment.app.u callback) {
		super.addValueCallback(property, callback);
		if (property == LottieProperty.COLOR) {
			colorAnimation.setValueCallback(callback);
		} else if (property == LottieProperty.COLOR_FILTER) {
			if (colorFilterAnimation != null) {
				layer.animations.remove(colorFilterAnimation);
			}

			if (callback == null) {
				colorFilterAnimation = null;
			} else {
				colorFilterAnimation = new ValueCallbackKeyframeAnimation(callback, null);
				colorFilterAnimation.listeners.add(this);
				layer.addAnimation(colorFilterAnimation);
			}
		}
	}
	
	@Override
	public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
		if (hidden) {
			return;
		}

		// The cast requires the model's color to create an IntegerKeyframeAnimation; the int value
		// is read for the current keyframe at its interpolated progress.
		IntegerKeyframeAnimation colorKeyframes = (IntegerKeyframeAnimation) colorAnimation;
		paint.setColor(colorKeyframes.getIntValue(colorKeyframes.getCurrentKeyframe(),
				colorKeyframes.getInterpolatedCurrentKeyframeProgress()));
		if (colorFilterAnimation != null) {
			paint.setColorFilter(colorFilterAnimation.getValue());
		}
		super.draw(canvas, parentMatrix, parentAlpha);
	}

	@Override
	public String getName() {
		return name;
	}
}
