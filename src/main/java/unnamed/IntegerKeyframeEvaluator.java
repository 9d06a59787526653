/*
 * Produces the int value of a keyframe animation at progress f. When valueCallback is set and
 * returns a non-null value, that value is used; otherwise the keyframe's start and end values are
 * interpolated with f clamped to 0..1 (for example, 1.5 becomes 1).
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeEvaluator extends KeyframeAnimation {
    @Override // unnamed.KeyframeAnimation
    public Object getValue(Keyframe keyframe, float f) {
        return Integer.valueOf(getIntValue(keyframe, f));
    }

    public IntegerKeyframeEvaluator(List keyframes) {
        super(keyframes);
    }

    public int getIntValue(Keyframe<Integer> keyframe, float f) {
        if (keyframe.startValue != null && keyframe.endValue != null) {
            androidx.fragment.app.u callback = this.valueCallback;
            if (callback != null) {
                Integer value = (Integer) callback.P(keyframe.startFrame, keyframe.endFrame, keyframe.startValue, keyframe.endValue, f, getInterpolatedProgress(), progress);
                if (value != null) {
                    return value;
                }
            }
            return ViewBindings.interpolate(MathUtils.clamp(f, 0.0f, 1.0f), keyframe.startValue.intValue(), keyframe.endValue.intValue());
        }
        // Reached when either the start or the end value is null.
        throw new IllegalStateException("Missing values for keyframe.");
    }
}
