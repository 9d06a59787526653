package unnamed;

import android.view.View;

import com.dornenex.toxx.app.timer.TimerDelegateView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Kotlin one-argument lambda that applies a numeric scale to a timer view's custom image and
 * forwards the same scale to an optional listener.
 */
public final class ImageScaleListener extends Lambda implements Function1 {
    public final TimerView binding;
    public final TimerDelegateView.ScaleListeners listener;

    public ImageScaleListener(TimerView timer, TimerDelegateView.ScaleListeners scale) {
        super(1);
        this.binding = timer;
        this.listener = scale;
    }

    @Override
    public Object invoke(Object it) {
        // Any Number is accepted and converted to float; a non-numeric argument fails the cast.
        float floatValue = ((Number) it).floatValue();
        View imageCustom = binding.getBinding().customImage;
        Intrinsics.checkNotNullExpressionValue(imageCustom, "view.binding.imageCustom");
        // The same value goes to both axes, so 1.5 enlarges the image by half in both width and
        // height.
        imageCustom.setScaleX(floatValue);
        imageCustom.setScaleY(floatValue);
        TimerDelegateView.ScaleListeners scaleListeners = this.listener;
        // With no listener given, only the view is scaled; otherwise onScale receives the value
        // boxed as a Float.
        if (scaleListeners != null) {
            scaleListeners.onScale.invoke(Float.valueOf(floatValue));
        }
        return Unit.INSTANCE;
    }
}
