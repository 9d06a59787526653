/*
 * Single-argument callback that makes the work activity save to its cache each time it receives a
 * Unit, then returns Unit.
 */
package unnamed;

import com.dornenex.toxx.app.work.WorkActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
public final class WorkActivityRefreshLambda extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final WorkActivity activity;

    public WorkActivityRefreshLambda(WorkActivity workActivity) {
        super(1);
        this.activity = workActivity;
    }

    @Override
    public Unit invoke(Unit obj) {
        // A null argument throws before saveToCache runs.
        Intrinsics.checkNotNullParameter(obj, "");
        this.activity.saveToCache();
        return Unit.INSTANCE;
    }
}
