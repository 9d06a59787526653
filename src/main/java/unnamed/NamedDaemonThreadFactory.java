/*
 * Creates threads whose names join a fixed prefix with the configured name, and marks each one as
 * daemon or not according to the constructor flag. All threads from one factory share the same
 * name.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedDaemonThreadFactory  implements ThreadFactory {
    public final String name;
    public final boolean daemon;

    public NamedDaemonThreadFactory(String name, boolean daemon) {
        this.name=name;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, StringBuilderFactory.create("tt_pangle_thread_").append(this.name).toString());
        thread.setDaemon(this.daemon);
        return thread;
    }
}
