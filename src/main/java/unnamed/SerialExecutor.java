/*
 * Queues wrapped tasks in a deque and hands them to the underlying executor one at a time, guarded
 * by a single lock. Each task schedules its successor when it ends, whether it completes normally
 * or throws, so at most one runs at any moment.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

// Runs the submitted tasks one after another on the wrapped executor.
public class SerialExecutor implements Executor {

    public final Executor executor;

    public final ArrayDeque<Task> tasks;

    public final Object lock;

    /**
     * Non-null while a task has been handed off or is running. Null means the next execute call
     * must start the chain.
     */
    public volatile Runnable active;

    public void scheduleNext() {
        synchronized (this.lock) {
            // Takes the next queued task, or null. Storing null in active marks the executor as
            // idle.
            Runnable poll = this.tasks.poll();
            this.active = poll;
            if (poll != null) {
                this.executor.execute(poll);
            }
        }
    }

    @Override
    public void execute(Runnable runnable) {
        synchronized (this.lock) {
            this.tasks.add(new Task(this, runnable));
            // Only a task arriving at an idle executor starts scheduling, and later tasks wait
            // behind the running one. scheduleNext takes the same lock again, which Java monitors
            // allow.
            if (this.active == null) {
                scheduleNext();
            }
        }
    }

    public static class Task implements Runnable {

        public final SerialExecutor owner;

        public final Runnable runnable;

        public Task(SerialExecutor owner, Runnable runnable) {
            this.owner = owner;
            this.runnable = runnable;
        }

        @Override
        public void run() {
            try {
                this.runnable.run();
            } finally {
                // Runs in finally, so a task that throws still lets the queue move on.
                this.owner.scheduleNext();
            }
        }
    }

    public SerialExecutor(Executor executor) {
        this.executor = executor;
        this.tasks = new ArrayDeque<>();
        this.lock = new Object();
    }
}
