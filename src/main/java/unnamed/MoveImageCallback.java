/*
 * A no-argument Kotlin lambda that reports the view's current translation to the listener's
 * onMove, X first and then Y; with a null listener it does nothing, and in both cases it returns
 * Unit.
 */
package unnamed;

import com.dornenex.toxx.app.base.ui.MoveImageView;
import com.dornenex.toxx.app.timer.TimerDelegateView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MoveImageCallback extends Lambda implements Function0 {
    public final TimerDelegateView.ScaleListeners listener;
    public final MoveImageView view;

    @Override
    public Object invoke() {
        TimerDelegateView.ScaleListeners scaleListeners = this.listener;
        if (scaleListeners != null) {
            scaleListeners.onMove.invoke(this.view.getTranslationX(), this.view.getTranslationY());
        }
        return Unit.INSTANCE;
    }

    public MoveImageCallback(TimerDelegateView.ScaleListeners scaleListeners, MoveImageView moveImageView) {
        // Arity 0, matching the Function0 interface.
        super(0);
        this.listener = scaleListeners;
        this.view = moveImageView;
    }
}
