package unnamed;

import androidx.lifecycle.LiveData;

public final class ConversionsKt {
    /**
     * Bit 1 of mask selects the empty context. Bit 2 replaces timeoutInMs with 5000 ms.
     */
    public static LiveData asLiveData(Flow flow, Context2 coroutineContext, long timeoutInMs, int mask) {
        // The passed context is not used; without the default flag the context is null and rejected.
        EmptyContext context;
        if ((mask & 1) != 0) {
            context = EmptyContext.INSTANCE;
        } else {
            context = null;
        }
        if ((mask & 2) != 0) {
            timeoutInMs = 5000;
        }
        Intrinsics.checkNotNullParameter(flow, "$this$asLiveData");
        Intrinsics.checkNotNullParameter(context, "context");
        return new CoroutineLiveData<>(context, timeoutInMs, new LiveDataCollector(flow, null));
    }
}
