package unnamed;

import com.dornenex.toxx.app.note.NoteActivity;

public final class NoteRefreshAction extends LambdaBase implements Func0 {
    public final NoteActivity activity;

    public NoteRefreshAction(NoteActivity noteActivity) {
        super(0);
        this.activity = noteActivity;
    }

    @Override
    public Object invoke() {
        // Delegates to the activity's contentRefresher and always returns Unit to satisfy Func0.
        this.activity.contentRefresher.refresh();
        return UnitValue.INSTANCE;
    }
}
