/*
 * Kotlin one-argument function that refreshes both timer style previews when it receives a
 * TimerDetailStyles pair. It binds the advanced config to viewTimerStyleView and the simple config
 * to viewTimerStyleViewSimple. Both get the same optional Uri, parsed from the current style
 * entity's configUrl. When that Uri exists, both previews also get scale and translation updaters
 * that write back into the binding, and the fragment's preview is then refreshed.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.dornenex.toxx.app.timer.TimerDelegateView;
import com.dornenex.toxx.app.timer.style.TimerStyleFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
public final class TimerStyleUpdater extends Lambda implements Function1 {
    public final TimerStyleFragment fragment;
    public final TimerStyleListBinding binding;
    public final Context context;

    @Override
    public Object invoke(Object obj) {
        TimerStyleViewModel.TimerDetailStyles timerDetailStyles = (TimerStyleViewModel.TimerDetailStyles) obj;
        Intrinsics.checkNotNullParameter(timerDetailStyles, "$dstr$advanced$simple");
        TimerStyleConfig component1 = timerDetailStyles.advanced;
        TimerStyleConfig component2 = timerDetailStyles.simple;
        TimerStyleFragment fragment = this.fragment;
        int i = TimerStyleFragment.initMarker;
        TimerStyleEntity current = fragment.getViewModel().style.getValue();
        Uri uri = null;
        // A Uri is taken only when the current style exists, its timerId equals Long.MIN_VALUE and
        // its configUrl is non-null; any other timerId leaves the Uri null.
        if (current != null && !(current.timerId != Long.MIN_VALUE)) {
            TimerStyleEntity timerStyleEntity = current;
            if (timerStyleEntity != null) {
                String str = timerStyleEntity.configUrl;
                if (str != null) {
                    uri = Uri.parse(str);
                    Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
                }
            }
        }
        TimerDelegateView timerDelegateView = this.binding.viewTimerStyleView;
        Intrinsics.checkNotNullExpressionValue(timerDelegateView, "binding.viewTimerStyleView");
        // Each view gets its own new pair of updaters, both built over the same binding.
        TimerDelegateView.bind(timerDelegateView, component1, uri, null, uri != null ? new TimerDelegateView.ScaleListeners(new ImageScaleUpdater(this.binding), new ImageTranslationUpdater(this.binding)) : null, 4);
        TimerDelegateView timerDelegateView2 = this.binding.viewTimerStyleViewSimple;
        Intrinsics.checkNotNullExpressionValue(timerDelegateView2, "binding.viewTimerStyleViewSimple");
        TimerDelegateView.bind(timerDelegateView2, component2, uri, null, uri != null ? new TimerDelegateView.ScaleListeners(new ImageScaleUpdater(this.binding), new ImageTranslationUpdater(this.binding)) : null, 4);
        // Runs only after both previews are bound.
        TimerStyleFragment.updatePreview(this.fragment, this.binding, this.context);
        return Unit.INSTANCE;
    }

    /**
     * super(1) declares the function's arity of one to Kotlin's Lambda.
     */
    public TimerStyleUpdater(TimerStyleFragment timerStyleFragment, TimerStyleListBinding timerStyleListBinding, Context context) {
        super(1);
        this.fragment = timerStyleFragment;
        this.binding = timerStyleListBinding;
        this.context = context;
    }
}
