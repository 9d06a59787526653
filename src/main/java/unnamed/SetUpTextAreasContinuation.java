/*
 * Holds the resumption state for a suspended call into WorkActivity; its fields keep the label and
 * saved values across suspension.
 */
package unnamed;

import com.dornenex.toxx.app.work.WorkActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
@DebugMetadata(c = "com.dornenex.toxx.app.work.WorkActivity", f = "WorkActivity.kt", l = 1440, m = "setUpTextAreas")
public final class SetUpTextAreasContinuation extends ContinuationImpl {
    public final WorkActivity activity;
    public int label;
    public Object spilledFirst;
    public Object spilledSecond;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) throws CoroutineException {
        this.result = obj;
        // The top bit of label is set before this same object is passed back into saveWorkContent,
        // so the called method receives this state together with the stored result.
        label = this.label | Integer.MIN_VALUE;
        return WorkActivity.saveWorkContent(activity, null, null, false, false, this);
    }

    public SetUpTextAreasContinuation(WorkActivity activity, Continuation<? super SetUpTextAreasContinuation> continuation) {
        super((Continuation) continuation);
        this.activity = activity;
    }
}
