/*
 * Shared continuation that runs in the empty coroutine context and discards whatever result it is
 * resumed with.
 */
package unnamed;

public final class EmptyContinuation implements Continuation<Object> {
    public static final EmptyContinuation INSTANCE;

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object object) {
    }

    static {
        EmptyContinuation emptyContinuation;
        INSTANCE = emptyContinuation = new EmptyContinuation();
    }
}
