package unnamed;

import androidx.lifecycle.LiveData;

import com.dornenex.toxx.app.note.NoteActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Takes no arguments (arity 0). Calls l with the activity on three of the view model's LiveData,
 * reading the first through its lazy holder.
 */
public final class NoteObserverTask extends Lambda implements Function0 {
    public final NoteActivity activity;

    @Override
    public Object invoke() {
        ((LiveData) this.activity.getViewModel().lazyObservedData.getValue()).l(this.activity);
        this.activity.getViewModel().otherObservedData.l(this.activity);
        this.activity.getViewModel().observedData.l(this.activity);
        return Unit.INSTANCE;
    }

    public NoteObserverTask(NoteActivity noteActivity) {
        super(0);
        this.activity = noteActivity;
    }
}
