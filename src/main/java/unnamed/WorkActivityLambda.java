/*
 * No-argument function that calls performAction on the view model of the given WorkActivity and
 * returns Unit, so it can be passed wherever a Function0 is expected.
 */
package unnamed;

import com.dornenex.toxx.app.work.WorkActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
public final class WorkActivityLambda extends Lambda implements Function0 {
    public final WorkActivity activity;

    @Override
    public Object invoke() {
        WorkActivity activity = this.activity;
        int zeroIndex = WorkActivity.zeroIndex;
        activity.getViewModel().performAction();
        return Unit.INSTANCE;
    }

    public WorkActivityLambda(WorkActivity activity) {
        super(0);
        this.activity = activity;
    }
}
