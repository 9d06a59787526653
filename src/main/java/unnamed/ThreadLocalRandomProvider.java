/*
 * Supplies the calling thread's ThreadLocalRandom as the Random implementation, so each thread
 * gets its own generator.
 */
package unnamed;

import j$.util.concurrent.ThreadLocalRandom;

import java.util.Random;

public final class ThreadLocalRandomProvider extends PlatformRandom {
    @Override // unnamed.PlatformRandom
    public Random getImpl() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "ThreadLocalRandom.current()");
        return current;
    }
}
