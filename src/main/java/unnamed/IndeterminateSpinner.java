/*
 * Drives a circular indeterminate progress animation. One repeating 5400 ms animator moves
 * animationFraction from 0 to 1. Its property setter recomputes the arc's start and end
 * (segmentPositions, in turns) and its colour (segmentColors[0]), then invalidates the drawable. A
 * second, 333 ms animator raises completeEndFraction, which pulls the arc's tail onto its head.
 * startAnimation builds both animators lazily, and clearState resets the colour index, the colour
 * and the completion. requestCancelAfterCycle either starts the completion animation or cancels at
 * once.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.util.Property;

public final class IndeterminateSpinner extends AnimatorDelegate {
    /**
     * Millisecond offsets into the 5400 ms cycle. ONE starts each head extension, TWO each tail
     * extension 667 ms later, and THREE each 333 ms colour change. Consecutive entries are 1350 ms
     * apart.
     */
    public static final int[] START_OFFSETS_ONE = {0, 1350, 2700, 4050};
    public static final int[] START_OFFSETS_THREE = {1000, 2350, 3700, 5050};
    public static final int[] START_OFFSETS_TWO = {667, 2017, 3367, 4717};
    public static final Property<IndeterminateSpinner, Float> ANIMATION_FRACTION = new Property<IndeterminateSpinner, Float>(Float.class, "animationFraction") {
        @Override
        public Float get(IndeterminateSpinner delegate) {
            return Float.valueOf(delegate.animationFraction);
        }

        @Override
        public void set(IndeterminateSpinner delegate, Float fraction) {
            delegate.animationFraction = fraction.floatValue();
            // Elapsed time inside the cycle; for example, fraction 0.5 gives 2700 ms.
            int playTime = (int) (fraction.floatValue() * 5400.0f);
            float[] positions = (float[]) delegate.segmentPositions;
            // Base rotation is 1520 degrees per cycle, with the tail starting 20 degrees behind
            // the head. For example, fraction 0.5 gives tail 740 and head 760 before the
            // extensions are added.
            float rotation = fraction.floatValue() * 1520.0f;
            positions[0] = -20.0f + rotation;
            positions[1] = rotation;
            int index = 0;
            // In each of the four phases, up to 250 eased degrees are added to the head during its
            // 667 ms window and then to the tail during its own window, so the arc lengthens and
            // then shortens again.
            while (index < 4) {
                float headFraction = delegate.getFractionInRange(playTime, START_OFFSETS_ONE[index], 667);
                float[] headPositions = (float[]) delegate.segmentPositions;
                headPositions[1] = headPositions[1] + (delegate.interpolator.getInterpolation(headFraction) * 250.0f);
                float tailFraction = delegate.getFractionInRange(playTime, START_OFFSETS_TWO[index], 667);
                float[] tailPositions = (float[]) delegate.segmentPositions;
                tailPositions[0] = tailPositions[0] + (delegate.interpolator.getInterpolation(tailFraction) * 250.0f);
                index++;
            }
            float[] completedPositions = (float[]) delegate.segmentPositions;
            // A completeEndFraction of 0 leaves the tail alone, while 1 moves it onto the head,
            // giving a zero-length arc.
            completedPositions[0] = completedPositions[0] + ((completedPositions[1] - completedPositions[0]) * delegate.completeEndFraction);
            float[] normalizedPositions = (float[]) delegate.segmentPositions;
            // Degrees are converted to turns; for example, 760 becomes about 2.11.
            normalizedPositions[0] = normalizedPositions[0] / 360.0f;
            normalizedPositions[1] = normalizedPositions[1] / 360.0f;
            int[] colorOffsets = START_OFFSETS_THREE;
            int length = colorOffsets.length;
            // Only the first colour window whose fraction falls in 0..1 is applied, after which
            // the method invalidates and returns. Outside every window, the colour stays as last
            // set.
            for (int offsetIndex = 0; offsetIndex < length; offsetIndex++) {
                float colorFraction = delegate.getFractionInRange(playTime, colorOffsets[offsetIndex], 333);
                if (colorFraction >= 0.0f && colorFraction <= 1.0f) {
                    int colorIndex = delegate.startColorIndex + offsetIndex;
                    int[] colors = delegate.spec.indicatorColors;
                    // Colours wrap modulo the palette size. For example, with three colours,
                    // startColorIndex 0 and window 2, the blend runs from colors[2] to colors[0],
                    // and both ends carry the drawable's totalAlpha.
                    int startColor = colors[colorIndex % colors.length];
                    int fromColor = PreferenceUtils.compositeArgbWithAlpha(startColor, ((IndeterminateProgressDrawable) delegate.drawable).totalAlpha);
                    int toColor = PreferenceUtils.compositeArgbWithAlpha(delegate.spec.indicatorColors[(colorIndex + 1) % delegate.spec.indicatorColors.length], ((IndeterminateProgressDrawable) delegate.drawable).totalAlpha);
                    ((int[]) delegate.segmentColors)[0] = ArgbGammaEvaluator.instance.evaluate(delegate.interpolator.getInterpolation(colorFraction), Integer.valueOf(fromColor), Integer.valueOf(toColor)).intValue();
                    ((IndeterminateProgressDrawable) delegate.drawable).invalidateSelf();
                    return;
                }
            }
            ((IndeterminateProgressDrawable) delegate.drawable).invalidateSelf();
        }
    };
    /**
     * Only stores the value; the next ANIMATION_FRACTION update applies it to the tail.
     */
    public static final Property<IndeterminateSpinner, Float> COMPLETE_END_FRACTION = new Property<IndeterminateSpinner, Float>(Float.class, "completeEndFraction") {
        @Override
        public Float get(IndeterminateSpinner delegate) {
            return Float.valueOf(delegate.completeEndFraction);
        }

        @Override
        public void set(IndeterminateSpinner delegate, Float fraction) {
            delegate.completeEndFraction = fraction.floatValue();
        }
    };
    public float animationFraction;
    public ObjectAnimator animator;
    public ObjectAnimator completeAnimator;
    public float completeEndFraction;
    public final FastOutSlowInCurve interpolator;
    public int startColorIndex = 0;
    public AnimationCompleteCallback callback = null;
    public final ProgressIndicatorSpec spec;

    public IndeterminateSpinner(CircularProgress spec) {
        super(1);
        this.spec = spec;
        this.interpolator = new FastOutSlowInCurve();
    }

    @Override
    public void startAnimation() {
        if (this.animator == null) {
            // Animators are created once and reused across starts. The main one runs linearly,
            // since a null interpolator means linear, repeats without end and has CycleListener
            // attached.
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, 0.0f, 1.0f);
            this.animator = ofFloat;
            ofFloat.setDuration(5400L);
            this.animator.setInterpolator(null);
            this.animator.setRepeatCount(-1);
            this.animator.addListener(new CycleListener(this));
        }
        if (this.completeAnimator == null) {
            // The completion animator is built here but not started; it eases with the same
            // fast-out-slow-in curve.
            ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(this, COMPLETE_END_FRACTION, 0.0f, 1.0f);
            this.completeAnimator = ofFloat2;
            ofFloat2.setDuration(333L);
            this.completeAnimator.setInterpolator(this.interpolator);
            this.completeAnimator.addListener(new CompleteEndListener(this));
        }
        // State is cleared before each start, so a restarted spinner begins at the first colour
        // with no completion applied.
        clearState();
        this.animator.start();
    }

    @Override
    public void cancelAnimation() {
        ObjectAnimator objectAnimator = this.animator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
    }

    @Override
    public void resetState() {
        clearState();
    }

    @Override
    public void setCallback(AnimationCompleteCallback callback) {
        this.callback = callback;
    }

    // Finishes the current cycle with the completion animation while the drawable is visible
    @Override
    public void requestCancelAfterCycle() {
        // A completion that is already running is left to finish rather than being restarted.
        if (this.completeAnimator.isRunning()) {
            return;
        }
        // When the drawable is invisible, the completion is skipped and the main animator is
        // cancelled at once.
        if (((IndeterminateProgressDrawable) this.drawable).isVisible()) {
            this.completeAnimator.start();
        } else {
            cancelAnimation();
        }
    }

    @Override
    public void clearCallback() {
        this.callback = null;
    }

    /**
     * Restores the first palette colour at the drawable's current alpha and removes any completion
     * offset.
     */
    public void clearState() {
        this.startColorIndex = 0;
        ((int[]) this.segmentColors)[0] = PreferenceUtils.compositeArgbWithAlpha(this.spec.indicatorColors[0], ((IndeterminateProgressDrawable) this.drawable).totalAlpha);
        this.completeEndFraction = 0.0f;
    }
}
