/*
 * A coroutine body that makes the feedback fragment's host activity handle a back press. invoke
 * builds a fresh instance bound to the same fragment and the given continuation, then runs
 * invokeSuspend at once with Unit. create builds the same kind of instance for the coroutine
 * machinery. The body has no suspending calls, so one run goes from start to end without pausing.
 */
package com.dornenex.toxx.app.settings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.activity.ComponentActivity;

import unnamed.AppUtilsKt;

@DebugMetadata(c = "com.dornenex.toxx.app.settings.FeedbackFragment$onViewCreated$5$1$1", f = "FeedbackFragment.kt", l = {}, m = "invokeSuspend")
public final class FeedbackBackPressAction extends SuspendLambda implements Function2<Object, Object, Object> {
    // The fragment shared by every instance that invoke and create build from this one.
    public final FeedbackFragment fragment;

    public FeedbackBackPressAction(FeedbackFragment feedbackFragment, Continuation<? super FeedbackBackPressAction> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = feedbackFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // This runs first on the incoming result, and the rest runs only if it returns normally.
        AppUtilsKt.rethrowFailure(obj);
        FeedbackFragment feedbackFragment = this.fragment;
        // Does nothing once the fragment's state is saved. It also does nothing when
        // there is no host activity.
        if (!feedbackFragment.isStateSaved()) {
            ComponentActivity hostActivity = feedbackFragment.getActivity();
            if (hostActivity != null) {
                hostActivity.onBackPressed();
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope queryParams = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Each call gets its own instance, so each run is bound to its own continuation while
        // sharing the fragment.
        FeedbackBackPressAction action = new FeedbackBackPressAction(this.fragment, continuation);
        Unit unit = Unit.INSTANCE;
        // The body runs synchronously, and invoke then returns Unit as its result.
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The double cast presents the new instance as a Continuation<Unit>, and the passed
        // continuation becomes its completion.
        return (Continuation<Unit>) (Continuation) new FeedbackBackPressAction(this.fragment, (Continuation) continuation);
    }
}
