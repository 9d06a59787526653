/*
 * Work happens only when invoke runs, not at construction. Each call builds a fresh intent from
 * the activity's settings, passing the activity and false as the last argument, and launches it
 * with null options.
 */
package unnamed;

import com.dornenex.toxx.app.note.NoteActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Function0 that starts the "notebook_font" intent through the activity's imageLauncher and returns
 * Unit.
 */
public final class NoteFontSetup extends Lambda<Unit> implements Function0<Unit> {
    public final NoteActivity activity;

    public NoteFontSetup(NoteActivity noteActivity) {
        super(0);
        this.activity = noteActivity;
    }

    @Override
    public Unit invoke() {
        NoteActivity noteActivity = this.activity;
        noteActivity.imageLauncher.launch(noteActivity.getSettings().createProIntent(this.activity, "notebook_font", false), null);
        return Unit.INSTANCE;
    }
}
