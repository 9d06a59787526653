/*
 * Gives each thread its own ThreadContext: current() wraps the calling thread in a ThreadWrapper
 * on first use and caches it in a ThreadLocal for later calls.
 */
package unnamed;

public final class CurrentThreadHolder {
    public static final CurrentThreadHolder INSTANCE = null;

    public static final ThreadLocal<ThreadContext> threadContext = new ThreadLocal<>();

    public static final ThreadContext current() {
        ThreadLocal<ThreadContext> threadContext = CurrentThreadHolder.threadContext;
        ThreadContext it = threadContext.get();
        if (it == null) {
            it = new ThreadWrapper(Thread.currentThread());
            threadContext.set(it);
        }
        return it;
    }
}
