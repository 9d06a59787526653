/*
 * Runs delayed runnables on a dedicated HandlerThread, buffering any posted before that thread's
 * looper exists. When the looper is ready, the worker creates the Handler under the shared lock
 * and then drains the buffer onto it. Posts made after that go straight to the handler. The worker
 * thread is created in the constructor but not started here, so tasks stay buffered until it is
 * started.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class DelayedHandler {
    public Handler handler;
    public Queue<PendingTask> pendingTasks = new ConcurrentLinkedQueue<>();
    public Object lock = new Object();
    public HandlerThreadWorker workerThread;

    public class HandlerThreadWorker extends HandlerThread {
        public HandlerThreadWorker(String str) {
            super(str);
        }

        @Override // android.os.HandlerThread
        public void onLooperPrepared() {
            super.onLooperPrepared();
            Looper looper = getLooper();
            synchronized (DelayedHandler.this.lock) {
                DelayedHandler.this.handler = new Handler(looper);
            }
            // Flush tasks queued before the looper was ready.
            while (!DelayedHandler.this.pendingTasks.isEmpty()) {
                PendingTask pendingTask = DelayedHandler.this.pendingTasks.poll();
                // Buffered tasks are posted with their original delay counted from this drain, not
                // from when they were first posted.
                DelayedHandler.this.handler.postDelayed(pendingTask.runnable, pendingTask.delayMillis);
            }
        }
    }

    public class PendingTask {
        public long delayMillis;
        public Runnable runnable;

        public PendingTask(Runnable runnable, long j) {
            this.runnable = runnable;
            this.delayMillis = j;
        }
    }

    public DelayedHandler(String str) {
        this.workerThread = new HandlerThreadWorker(str);
    }

    public void postDelayed(Runnable runnable, long j) {
        Handler handler = this.handler;
        boolean z = false;
        if (handler == null) {
            // The recheck under the lock means a task is buffered only while the handler is still
            // null, so any buffered task was added before the worker published the handler and is
            // picked up by its drain loop.
            synchronized (this.lock) {
                if (this.handler == null) {
                    z = true;
                    this.pendingTasks.add(new PendingTask(runnable, j));
                }
            }
        }
        if (z) {
            return;
        }
        this.handler.postDelayed(runnable, j);
    }
}
