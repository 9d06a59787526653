/*
 * Creates non-daemon threads in one shared thread group named "tt_img_" plus the given name, and
 * numbers the threads "tt_img_1", "tt_img_2" and so on. The counter is atomic, so concurrent calls
 * to newThread never get the same number.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory2 implements ThreadFactory {
    public final ThreadGroup group;
    public final AtomicInteger threadNumber = new AtomicInteger(1);

    public NamedThreadFactory2(String name) {
        this.group = new ThreadGroup(StringConcat.concat("tt_img_", name));
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(this.group, runnable, StringBuilderFactory.newBuilder("tt_img_").append(this.threadNumber.getAndIncrement()).toString());
        // A new thread inherits the daemon flag of the thread that creates it, so the flag is
        // cleared here. That way a thread made from a daemon thread can still keep the process
        // alive.
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }
        return thread;
    }
}
