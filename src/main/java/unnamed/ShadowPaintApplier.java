/*
 * Turns five animated shadow properties into a shadow layer on a Paint. Each animation is created
 * from the DropShadowEffect, registered on the layer container and reports back to this object.
 * Any value change marks the shadow dirty and notifies the outer listener. applyShadow then
 * recomputes the offset and color only while the shadow is dirty.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;

public class ShadowPaintApplier implements BaseKeyframeAnimation.AnimationListener {
    public final BaseKeyframeAnimation<Integer, Integer> colorAnimation;
    public final BaseKeyframeAnimation<Float, Float> opacityAnimation;
    public final BaseKeyframeAnimation<Float, Float> angleAnimation;
    public final BaseKeyframeAnimation<Float, Float> distanceAnimation;
    public final BaseKeyframeAnimation<Float, Float> blurAnimation;
    public final BaseKeyframeAnimation.AnimationListener listener;
    /**
     * Starts true so the first applyShadow call always writes the shadow.
     */
    public boolean isDirty = true;

    @Override
    public void onValueChanged() {
        isDirty = true;
        listener.onValueChanged();
    }

    public void applyShadow(Paint paint) {
        // When nothing has changed, the paint keeps the shadow layer it already has.
        if (!isDirty) return;

        isDirty = false;
        double angleRad = angleAnimation.getValue().floatValue() * 0.017453292519943295d; // Convert angle to radians
        float distance = distanceAnimation.getValue().floatValue();
        float dx = ((float) Math.sin(angleRad)) * distance;
        // Adding π negates the cosine, so angle 0 with distance 10 gives dx 0 and dy -10, while
        // 90° gives dx 10 and dy about 0.
        float dy = ((float) Math.cos(angleRad + 3.141592653589793d)) * distance;
        int color = colorAnimation.getValue().intValue();
        // Opacity is rounded and used as the 0–255 alpha; only the red, green and blue of the
        // animated color are kept.
        int alpha = Math.round(opacityAnimation.getValue().floatValue());
        int shadowColor = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));

        paint.setShadowLayer(blurAnimation.getValue().floatValue(), dx, dy, shadowColor);
    }

    /**
     * Null clears the opacity callback. Otherwise the wrapper scales each non-null value by 2.55,
     * so 100 becomes 255 and 40 becomes 102, while null passes through unchanged.
     */
    public void setOpacityCallback(final androidx.fragment.app.u uVar) {
        if (uVar == null) {
            opacityAnimation.setValueCallback(null);
        } else {
            opacityAnimation.setValueCallback(new androidx.fragment.app.u(5) {
                @Override
                public Object O(LottieFrameInfo frameInfo) {
                    Float floatFrameInfo = (Float) uVar.O(frameInfo);
                    if (floatFrameInfo == null) {
                        return null;
                    }

                    return floatFrameInfo * 2.55f;
                }
            });
        }
    }

    public ShadowPaintApplier(BaseKeyframeAnimation.AnimationListener listener, BaseLayer_Container baseLayer_Container, DropShadowEffect shadowProperties) {
        this.listener = listener;
        colorAnimation = shadowProperties.color.createAnimation();
        colorAnimation.listeners.add(this);
        baseLayer_Container.addAnimation(this.colorAnimation);

        opacityAnimation = shadowProperties.opacity.createAnimation();
        opacityAnimation.listeners.add(this);
        baseLayer_Container.addAnimation(this.opacityAnimation);

        angleAnimation = shadowProperties.direction.createAnimation();
        angleAnimation.listeners.add(this);
        baseLayer_Container.addAnimation(this.angleAnimation);

        distanceAnimation = shadowProperties.distance.createAnimation();
        distanceAnimation.listeners.add(this);
        baseLayer_Container.addAnimation(this.distanceAnimation);

        blurAnimation = shadowProperties.radius.createAnimation();
        blurAnimation.listeners.add(this);
        baseLayer_Container.addAnimation(this.blurAnimation);
    }

}
