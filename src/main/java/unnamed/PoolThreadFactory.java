/*
 * Creates daemon worker threads named "CommonPool-worker-" plus a number taken from the counter
 * passed in. The counter is incremented before it is used, so a fresh counter at 0 names the first
 * thread "CommonPool-worker-1", and factories that share one counter draw from a single sequence.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class PoolThreadFactory implements ThreadFactory {

    public final AtomicInteger threadCounter;

    public PoolThreadFactory(AtomicInteger atomicInteger) {
        this.threadCounter = atomicInteger;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        AtomicInteger atomicInteger = this.threadCounter;
        Thread thread = new Thread(runnable, Intrinsics.stringPlus("CommonPool-worker-", Integer.valueOf(atomicInteger.incrementAndGet())));
        thread.setDaemon(true);
        return thread;
    }
}
