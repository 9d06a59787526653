/*
 * Builds a CoroutineLiveData that collects the flow, taking context and timeout defaults from mask
 * bits.
 */
package unnamed;

import androidx.lifecycle.LiveData;

public final class ConversionsKt {
    public static LiveData asLiveData(Flow flow, Context2 coroutineContext, long timeoutInMs, int mask) {
        // Without the default flag the passed context is used.
        Context2 context;
        if ((mask & 1) != 0) {
            context = EmptyContext.INSTANCE;
        } else {
            context = coroutineContext;
        }
        // Bit 2 replaces the passed timeout with 5000 ms; e.g. mask 3 gives EmptyContext and 5000.
        if ((mask & 2) != 0) {
            timeoutInMs = 5000;
        }
        Intrinsics.checkNotNullParameter(flow, "$this$asLiveData");
        Intrinsics.checkNotNullParameter(context, "context");
        return new CoroutineLiveData<>(context, timeoutInMs, new LiveDataCollector(flow, null));
    }
}
