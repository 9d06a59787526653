package unnamed;

import com.dornenex.toxx.app.work.save.SaveActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
/**
 * Pushes Unit to deleteTrigger (the confirmed delete), so observers receive one event per call.
 */
public final class SaveCompletionAction extends Lambda implements Function0 {
    public final SaveActivity activity;

    public SaveCompletionAction(SaveActivity saveActivity) {
        super(0);
        this.activity = saveActivity;
    }

    @Override
    public Object invoke() {
        SaveActivity saveActivity = this.activity;
        saveActivity.getSaveViewModel().deleteTrigger.setValue(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
