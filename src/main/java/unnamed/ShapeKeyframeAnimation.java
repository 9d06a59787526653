package unnamed;

import java.util.List;

public class ShapeKeyframeAnimation extends KeyframeAnimationBase {
    public ShapeKeyframeAnimation(List list) {
        super(list);
    }

    @Override
    public Object getValue(KeyframeEntry keyframe, float f) {
        // At the very end of the keyframe the end value wins when there is one.
        if (f == 1.0f) {
            Object endValue = keyframe.endValue;
            if (endValue != null) {
                return (PathShape) endValue;
            }
        }
        // Any other progress, or a missing end value, yields the start shape with no blending
        // between shapes.
        return (PathShape) keyframe.startValue;
    }
}
