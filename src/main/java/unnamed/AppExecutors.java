/*
 * Two shared Executor instances: one hands each Runnable to e13.f().post, the other runs it at
 * once on the calling thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class AppExecutors {
    public static final Executor mainThreadExecutor = new Executor() {
        @Override
        public final void execute(Runnable runnable) {
            e13.f().post(runnable);
        }
    };

    public static final Executor directExecutor = new Executor() {
        @Override
        public final void execute(Runnable runnable) {
            runnable.run();
        }
    };
}
