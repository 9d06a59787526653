package unnamed;

import kotlin.ResultKt;
import retrofit2.Retrofit;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FeedbackRepositoryImpl implements ShelfRepository {
    public FeedbackRepositoryImpl(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        this.retrofit = retrofit;
    }

    public final Retrofit retrofit;

    /**
     * Posts feedback through FeedbackApi inside LoaderOptions.withRetry. It returns
     * COROUTINE_SUSPENDED while suspended, otherwise Unit; the response is discarded.
     */
    @Override
    public Object postFeedback(
            String content, String contact, Continuation<? super Unit> continuation) {
        @DebugMetadata(c = "com.dornenex.toxx.data.repositories.FeedbackRepositoryImpl$postFeedback$2", f = "FeedbackRepositoryImpl.kt", l = {}, m = "invokeSuspend")
        final class PostFeedbackAction extends SuspendLambda implements Function1 {
            PostFeedbackAction(String content, String contact, Continuation<? super PostFeedbackAction> completion) {
                super(1, (Continuation) completion);
            }

            @Override
            public Object invoke(Object value) {
                Continuation completion = (Continuation) value;
                return new PostFeedbackAction(content, contact, completion).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                // execute() runs the call on the current thread and blocks it until the response
                // arrives.
                return FeedbackRepositoryImpl.this.retrofit.create(FeedbackApi.class).feedback(content, contact).execute();
            }
        }
        var invokeSuspend = new PostFeedbackAction(content, contact, null);
        var receiver = LoaderOptions.withRetry(0, invokeSuspend, continuation, 1);
        return receiver == CoroutineSingletons.COROUTINE_SUSPENDED ? receiver : Unit.INSTANCE;
    }
}
