package unnamed;

import com.dornenex.toxx.app.note.NoteActivity;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The rewarded ad for a brush that ads unlock has earned its reward (SubmitNoteLambda): the brush is kept unlocked
 * (UnlockBrushContinuation), then used as an unlocked one is (SubmitNoteBrushWork).
 */
public final class UnlockNoteBrushLambda implements Function0<Unit> {
    public final NoteActivity activity;
    public final NoteBrushEntity brush;

    public UnlockNoteBrushLambda(NoteActivity activity, NoteBrushEntity brush) {
        this.activity = activity;
        this.brush = brush;
    }

    @Override
    public Unit invoke() {
        NoteViewModel viewModel = activity.getViewModel();
        viewModel.pageDraft = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> SubmitNoteBrushWorkKt.unlockAndSubmitBrush(viewModel, brush, continuation));
        return Unit.INSTANCE;
    }
}
