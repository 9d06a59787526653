/*
 * Provides two executors: one that posts to a Handler on the main looper, and one that wraps the
 * given executor in SerialExecutor.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class ExecutorProvider implements TaskExecutor {
    public final Executor mainThreadExecutor;
    public final SerialExecutor backgroundExecutor;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ExecutorProvider(Executor executor) {
        this.backgroundExecutor = new SerialExecutor(executor);
        this.mainThreadExecutor = new Executor() {
            @Override
            public void execute(Runnable command) {
                // The command always runs later on the main thread, even when execute is called
                // from the main thread.
                mainHandler.post(command);
            }
        };
    }

}
