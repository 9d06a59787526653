/*
 * Kotlin one-argument function that, when invoked, has the held NoteActivity save its note and
 * then returns Unit.
 */
package unnamed;

import com.dornenex.toxx.app.note.NoteActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoteRefreshAction2 extends Lambda implements Function1 {
    public final NoteActivity activity;

    public NoteRefreshAction2(NoteActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to Unit first, so any other value throws ClassCastException before
        // the note is saved.
        Intrinsics.checkNotNullParameter((Unit) obj, "it");
        NoteActivity noteActivity = this.activity;
        int i = NoteActivity.ZERO;
        noteActivity.saveNote();
        return Unit.INSTANCE;
    }
}
