package unnamed;

import com.dornenex.toxx.app.note.NoteActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoteRefreshAction extends Lambda<Unit> implements Function0<Unit> {
    public final NoteActivity activity;

    public NoteRefreshAction(NoteActivity noteActivity) {
        super(0);
        this.activity = noteActivity;
    }

    @Override
    public Unit invoke() {
        // The draw panel closed with nothing drawn: the view model goes back to Idle, which empties the panel hosts.
        this.activity.getViewModel().postEvent(NoteViewModel.NoteEvent.Idle.INSTANCE);
        return Unit.INSTANCE;
    }
}
