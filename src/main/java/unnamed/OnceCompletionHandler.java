/*
 * Wraps a Throwable callback so that it runs at most once. The first handle call wins an atomic
 * 0-to-1 swap on _invoked and forwards the cause; every later or concurrent call does nothing.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

// A specialized completion listener that only propagates the first invocation
public final class OnceCompletionHandler extends CompletionHandlerBase {
    public static final AtomicIntegerFieldUpdater INVOKED_UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(OnceCompletionHandler.class, "_invoked");


    private volatile int _invoked = 0;

    public final Function1<Throwable, Unit> handler;

    public OnceCompletionHandler(Function1<? super Throwable, Unit> handler) {
        this.handler = (Function1<Throwable, Unit>) handler;
    }

    @Override
    public Object invoke(Object cause) {
        // cause is cast to Throwable, so a non-Throwable argument throws ClassCastException, while
        // null passes through.
        handle((Throwable) cause);
        return Unit.INSTANCE;
    }

    @Override
    public void handle(Throwable cause) {
        // The flag is set before the handler runs, so a handler that throws is never retried.
        if (INVOKED_UPDATER.compareAndSet(this, 0, 1))
            handler.invoke(cause);
    }
}
