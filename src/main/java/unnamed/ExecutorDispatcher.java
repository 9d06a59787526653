/*
 * Dispatcher that runs blocks on a TaskScheduler built in the constructor, where bits of index
 * swap chosen arguments for SchedulerDefaults values. When the scheduler throws
 * RejectedExecutionException, both dispatch paths hand the block to FallbackEventLoop.INSTANCE
 * instead of failing.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public class ExecutorDispatcher extends ExecutorBackedDispatcher {


    public ExecutorDispatcher(int corePoolSize, int maxPoolSize, String schedulerName, int index) {
        super();
        // Bit 1 resets corePoolSize, bit 2 resets maxPoolSize and bit 4 resets schedulerName; for
        // example, index 5 takes the default core size and name but keeps the given maxPoolSize.
        if ((index & 1) != 0)
            corePoolSize = SchedulerDefaults.CORE_POOL_SIZE;
        if ((index & 2) != 0)
            maxPoolSize = SchedulerDefaults.MAX_POOL_SIZE;

        // The idle time always comes from SchedulerDefaults, because no bit or parameter overrides
        // it.
        final long idleTimeNanos = SchedulerDefaults.IDLE_TIME_NANOS;
        if ((index & 4) != 0)
            schedulerName = "DefaultDispatcher";

        this.corePoolSize = corePoolSize;
        this.maxPoolSize = maxPoolSize;
        this.idleTimeNanos = idleTimeNanos;
        this.schedulerName = schedulerName;
        // The scheduler is built from the final field values, so any defaults chosen above are
        // already applied.
        this.scheduler = new TaskScheduler(this.corePoolSize, this.maxPoolSize,
                this.idleTimeNanos, this.schedulerName);
    }

    public final int corePoolSize;
    public final int maxPoolSize;
    public final long idleTimeNanos;
    public final String schedulerName;
    public TaskScheduler scheduler;

    @Override
    public void dispatch(ExecutionContext context, Runnable block) {
        try {
            TaskScheduler.dispatch(this.scheduler, block, null, false, 6);
        } catch (RejectedExecutionException e) {
            FallbackEventLoop.INSTANCE.enqueue(block);
        }
    }

    @Override
    public void dispatchChecked(ExecutionContext context, Runnable block) {
        try {
            // This differs from dispatch only in passing true and 2 where dispatch passes false
            // and 6.
            TaskScheduler.dispatch(this.scheduler, block, null, true, 2);
        } catch (RejectedExecutionException e) {
            FallbackEventLoop.INSTANCE.enqueue(block);
        }
    }

    @Override
    public Executor getExecutor() {
        // The cast requires TaskScheduler to be an Executor; otherwise it throws
        // ClassCastException.
        return (Executor) this.scheduler;
    }
}
