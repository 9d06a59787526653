/*
 * Continuation base that accepts only callers running in EmptyContext and always reports that
 * context as its own.
 */
package unnamed;

public abstract class RestrictedSuspensionCoroutine extends BaseContinuationImpl {
    public RestrictedSuspensionCoroutine(Continuation<Object> continuation) {
        super(continuation);
        // A null continuation is allowed and skips the check.
        if (continuation != null && continuation.getContext() != EmptyContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyContext.INSTANCE;
    }
}
