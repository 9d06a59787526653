/*
 * Kotlin lambda that reacts to a chosen text colour. It updates the white and black selector marks
 * and, when the current style has timerId Long.MIN_VALUE, applies the colour to both preview timer
 * views.
 */
package unnamed;

import android.widget.ImageView;

import com.dornenex.toxx.app.timer.TimerDelegateView;
import com.dornenex.toxx.app.timer.style.TimerStyleFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
public final class TimerColorHandler extends Lambda implements Function1 {
    public final TimerStyleListBinding binding;

    public final TimerStyleFragment fragment;

    @Override
    public Object invoke(Object obj) {
        Integer num = (Integer) obj;
        int matches = 1;
        ImageView selector;
        // -1, which is opaque white 0xFFFFFFFF, selects the white mark, and 0xFF000000 selects the
        // black one. Null or any other colour leaves both marks as they were.
        if (num == null || num.intValue() != -1) {
            if (num != null && num.intValue() == 0xFF000000) {
                this.binding.blackSelector.setSelected(true);
                selector = this.binding.whiteSelector;
                selector.setSelected(false);
            }
        } else {
            this.binding.whiteSelector.setSelected(true);
            selector = this.binding.blackSelector;
            selector.setSelected(false);
        }
        TimerStyleFragment timerStyleFragment = this.fragment;
        int defaultId = TimerStyleFragment.DEFAULT_ID;
        TimerStyleEntity styleEntity = timerStyleFragment.getViewModel().style.getValue();
        // True only when the current style exists and its timerId is Long.MIN_VALUE; a null style
        // or any other id skips the preview update.
        if ((styleEntity == null || styleEntity.timerId != Long.MIN_VALUE ? 0 : matches) != 0) {
            TimerDelegateView timerDelegateView = this.binding.viewTimerStyleView;
            // Throws for a null colour, which can reach this line only when the style check has
            // passed.
            Intrinsics.checkNotNullExpressionValue(num, "it");
            timerDelegateView.setTextColors(num.intValue());
            this.binding.viewTimerStyleViewSimple.setTextColors(num.intValue());
        }
        return Unit.INSTANCE;
    }

    public TimerColorHandler(TimerStyleListBinding binding, TimerStyleFragment fragment) {
        super(1);
        this.binding = binding;
        this.fragment = fragment;
    }
}
