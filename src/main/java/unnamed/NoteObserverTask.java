package unnamed;

import androidx.lifecycle.LiveData;

import com.dornenex.toxx.app.note.NoteActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Takes no arguments (arity 0). Removes the activity's observers from three of the view model's LiveData,
 * reading the first through its lazy holder.
 */
public final class NoteObserverTask extends Lambda<Unit> implements Function0<Unit> {
    public final NoteActivity activity;

    @Override
    public Unit invoke() {
        this.activity.getViewModel().getBrushesLazy().removeObservers(this.activity);
        this.activity.getViewModel().getBrushDetailLiveData().removeObservers(this.activity);
        this.activity.getViewModel().getBrushSelectLiveData().removeObservers(this.activity);
        return Unit.INSTANCE;
    }

    public NoteObserverTask(NoteActivity noteActivity) {
        super(0);
        this.activity = noteActivity;
    }
}
