package unnamed;

import com.dornenex.toxx.app.timer.edit.TimerEditFragment;

import java.util.Objects;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
public final class TimerEditSaveHandler extends Lambda implements Function0 {
    public final TimerEditFragment fragment;

    public TimerEditSaveHandler(TimerEditFragment timerEditFragment) {
        super(0);
        this.fragment = timerEditFragment;
    }

    @Override
    public Object invoke() {
        TimerEditViewModel timerEditViewModel = this.fragment.getViewModel();
        // getViewModel() must not return null.
        Objects.requireNonNull(timerEditViewModel);
        // Launches TimerDeleteCoroutine in the view model's scope and returns before it finishes.
        BuildersKt.launch(ViewModelKt.getViewModelScope(timerEditViewModel), null, 0, new TimerDeleteCoroutine(timerEditViewModel, null), 3, null);
        return Unit.INSTANCE;
    }
}
