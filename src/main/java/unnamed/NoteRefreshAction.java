package unnamed;

import com.dornenex.toxx.app.note.NoteActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoteRefreshAction extends Lambda implements Function0 {
    public final NoteActivity activity;

    public NoteRefreshAction(NoteActivity noteActivity) {
        super(0);
        this.activity = noteActivity;
    }

    @Override
    public Object invoke() {
        // Delegates to the activity's contentRefresher and always returns Unit to satisfy Function0.
        this.activity.contentRefresher.refresh();
        return Unit.INSTANCE;
    }
}
