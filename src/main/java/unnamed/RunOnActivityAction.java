/*
 * Wraps a call to the activity's dismissLoading as a Kotlin zero-argument function, passing the
 * stored Runnable through and returning Unit when invoked.
 */
package unnamed;

import com.dornenex.toxx.app.work.WorkActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
public final class RunOnActivityAction extends Lambda implements Function0 {
    public final WorkActivity activity;
    public final Runnable action;

    public RunOnActivityAction(WorkActivity activity, Runnable action) {
        // The argument 0 is the lambda's arity, matching Function0.
        super(0);
        this.activity = activity;
        this.action = action;
    }

    @Override
    public Object invoke() {
        activity.dismissLoading(action);
        return Unit.INSTANCE;
    }
}
