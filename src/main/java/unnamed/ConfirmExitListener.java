package unnamed;

import com.dornenex.toxx.app.note.NoteActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The note editor's leave-without-saving dialog confirmed (NoteBackCallback): the draft is dropped and the editor
 * closes, as a back press without changes does.
 */
public final class ConfirmExitListener implements Function0<Unit> {
    public final NoteActivity activity;

    public ConfirmExitListener(NoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.getViewModel().clearCache();
        activity.finish();
        return Unit.INSTANCE;
    }
}
