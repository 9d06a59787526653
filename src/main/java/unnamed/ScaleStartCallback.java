package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A zoom on the timer view starts from the custom image's current scale.
 */
public final class ScaleStartCallback implements Function0<Float> {
    public final TimerView view;

    public ScaleStartCallback(TimerView view) {
        this.view = view;
    }

    @Override
    public Float invoke() {
        return view.getBinding().customImage.getScaleX();
    }
}
