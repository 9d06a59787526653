/*
 * Holds a keyframe list and serves it as an animatable PointF value; isStatic and createAnimation
 * both inspect the first keyframe to choose between a fixed and an animated result.
 */
package unnamed;

import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class KeyframeContainer implements AnimatableValue {
  @Nullable
  public static KeyframeContainer defaultInstance;

  public KeyframeContainer(int n) {
    // n == 2 gives an empty list; every other n gives four keyframes, one each of the float, int,
    // path and point kinds.
    if (n != 2) {
      ArrayList<BaseKeyframe> list = new ArrayList<>();
      keyframes = list;
      list.add(new FloatKeyframe());
      keyframes.add(new IntKeyframe());
      keyframes.add(new PathKeyframe());
      keyframes.add(new PointKeyframe());
      return;
    }
    keyframes = new ArrayList<>();
  }

  public KeyframeContainer(List parseKeyframes) {
    keyframes = parseKeyframes;
  }

  @NonNull
  @Override
  public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
    // Requires a non-empty list, since get(0) throws on an empty one.
    if (((Keyframe)this.keyframes.get(0)).isStatic()) {
      return (BaseKeyframeAnimation<PointF, PointF>) (BaseKeyframeAnimation) new qu0(keyframes, 1);
    }
    return new iz1((List) keyframes);
  }

  @Override
  public List<Keyframe<PointF>> getKeyframes() {
    return (List<Keyframe<PointF>>) (List) keyframes;
  }

  @Override
  public boolean isStatic() {
    return keyframes.size() == 1 && ((Keyframe)keyframes.get(0)).isStatic();
  }

  public List<BaseKeyframe> keyframes;
}
