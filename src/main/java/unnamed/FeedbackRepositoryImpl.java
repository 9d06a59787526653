/*
 * Sends feedback content and contact through a Retrofit FeedbackApi. The blocking call is wrapped
 * in a suspend lambda, and CoroutinesUtilsKt2Kt.requestWithRetry drives that lambda. The
 * repository only holds the Retrofit instance given at construction.
 */
package unnamed;

import kotlin.ResultKt;
import retrofit2.Retrofit;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FeedbackRepositoryImpl implements ShelfRepository {
    public FeedbackRepositoryImpl(Retrofit retrofit) {
        // Fails fast with NullPointerException naming retrofit instead of failing later on the
        // first request.
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        this.retrofit = retrofit;
    }

    public final Retrofit retrofit;

    /**
     * Posts feedback through FeedbackApi inside requestWithRetry. It returns
     * COROUTINE_SUSPENDED while suspended, otherwise Unit; the response is discarded.
     */
    @Override
    public Object postFeedback(
            String content, String contact, Continuation<? super Unit> continuation) {
        // The local class reads content and contact from postFeedback's parameters, not from its
        // constructor arguments, so every instance sends the values of that one call.
        @DebugMetadata(c = "com.dornenex.toxx.data.repositories.FeedbackRepositoryImpl$postFeedback$2", f = "FeedbackRepositoryImpl.kt", l = {}, m = "invokeSuspend")
        final class PostFeedbackAction extends SuspendLambda implements Function1<Object, Object> {
            PostFeedbackAction(String content, String contact, Continuation<? super PostFeedbackAction> completion) {
                super(1, (Continuation) completion);
            }

            @Override
            public Object invoke(Object value) {
                Continuation completion = (Continuation) value;
                // Each invoke builds a fresh instance bound to the given completion and runs it,
                // so every attempt starts from a new lambda.
                return new PostFeedbackAction(content, contact, completion).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Rethrows if the coroutine was resumed with a failure instead of a value.
                ResultKt.throwOnFailure(result);
                try {
                    // execute runs the call synchronously on the current thread and returns a
                    // Response even for HTTP error codes, so only transport failures reach the
                    // catch; the service proxy is created again on every attempt.
                    return FeedbackRepositoryImpl.this.retrofit.create(FeedbackApi.class).feedback(content, contact).execute();
                } catch (java.io.IOException e) {
                    // Rethrown unchanged, so requestWithRetry sees the I/O error it retries.
                    throw sneakyThrow(e);
                }
            }
        }
        // This first instance has no completion; requestWithRetry receives it and obtains running
        // copies through invoke.
        var invokeSuspend = new PostFeedbackAction(content, contact, null);
        // The retry helper gets 3, the lambda and the caller's continuation.
        var receiver = CoroutinesUtilsKt2Kt.requestWithRetry(3, invokeSuspend, continuation);
        return receiver == CoroutineSingletons.COROUTINE_SUSPENDED ? receiver : Unit.INSTANCE;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased at runtime, so
        // the IOException is thrown as is.
        throw (T) thrown;
    }
}
