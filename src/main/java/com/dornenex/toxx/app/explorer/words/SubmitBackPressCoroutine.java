/*
 * Coroutine body that presses back on the submit fragment's activity to leave the submit screen.
 * It does nothing once the fragment's state has been saved, and nothing when the fragment has no
 * activity.
 */
package com.dornenex.toxx.app.explorer.words;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.activity.ComponentActivity;


@DebugMetadata(c = "com.dornenex.toxx.app.explorer.words.ExplorerWordsSubmitFragment$onViewCreated$4$1$1", f = "ExplorerWordsSubmitFragment.kt", l = {}, m = "invokeSuspend")
public final class SubmitBackPressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExplorerWordsSubmitFragment fragment;

    public SubmitBackPressCoroutine(ExplorerWordsSubmitFragment fragment, Continuation<? super SubmitBackPressCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh copy bound to the new continuation, keeping the same fragment.
        return (Continuation<Unit>) (Continuation) new SubmitBackPressCoroutine(this.fragment, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        CoroutineScope scope = (CoroutineScope) object;
        Continuation continuation = (Continuation) object2;
        // Runs a new instance's body at once on the calling thread; the body never suspends, so
        // Unit is returned directly.
        SubmitBackPressCoroutine coroutine = new SubmitBackPressCoroutine(this.fragment, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows any failure passed in as the resume value before doing any work.
        ResultKt.throwOnFailure(obj);
        // Skipping the back press after the state is saved keeps navigation from running on a
        // screen whose state has already been stored.
        if (!(this.fragment.isStateSaved())) {
            ComponentActivity activity = this.fragment.getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        }
        return Unit.INSTANCE;
    }
}
