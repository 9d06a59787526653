/*
 * Zero-argument callback for the timer edit screen. It fetches the fragment's TimerEditViewModel,
 * fails fast with NullPointerException if that is null, and starts the timer deletion coroutine.
 */
package unnamed;

import com.dornenex.toxx.app.timer.edit.TimerEditFragment;

import java.util.Objects;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
public final class TimerEditSaveHandler extends Lambda<Unit> implements Function0<Unit> {
    public final TimerEditFragment fragment;

    public TimerEditSaveHandler(TimerEditFragment timerEditFragment) {
        super(0);
        this.fragment = timerEditFragment;
    }

    @Override
    public Unit invoke() {
        // Because the coroutine runs in the view model's scope, it keeps running past the
        // fragment's view and is cancelled only when the view model is cleared.
        TimerEditViewModel timerEditViewModel = this.fragment.getViewModel();
        Objects.requireNonNull(timerEditViewModel);
        // Launches runDeleteTimer (TimerDeleteCoroutine.kt) in the view model's scope and returns before it finishes.
        BuildersKt.launch(ViewModelKt.getViewModelScope(timerEditViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> TimerDeleteCoroutineKt.runDeleteTimer(timerEditViewModel, continuation));
        return Unit.INSTANCE;
    }
}
