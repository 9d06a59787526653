/*
 * Zero-argument callback that, when invoked, launches the activity's imageLauncher with the intent
 * from createProIntent for "notebook_font" and false, passing null as the second argument, then
 * returns Unit.
 */
package unnamed;

import com.dornenex.toxx.app.note.NoteActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NotebookFontApplier extends Lambda<Unit> implements Function0<Unit> {
    public final NoteActivity activity;

    public NotebookFontApplier(NoteActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        this.activity.imageLauncher.launch(
                activity.getSettings().createProIntent(activity, "notebook_font", false), null);
        return Unit.INSTANCE;
    }
}
