/*
 * Scans a RetryScheduler's retry states and asks the scheduler to retry each one that is ready.
 * The scan runs under a lock on the states collection and only gathers matches; the retries are
 * scheduled after the lock is released. A waiting-task count at or below zero, or network type 0,
 * ends the run early. Any exception is swallowed, so a failed run schedules nothing further and
 * reports nothing.
 */
package unnamed;

import java.util.ArrayList;

public class RetryAllTask implements Runnable {

    public final RetryScheduler scheduler;
    /**
     * The minimum retryCount a state must have reached to qualify.
     */
    public final int retryCount;
    /**
     * When true, a state need not wait out its retryDuration, and its currentRetryDelay is reset
     * to retryDuration before scheduling.
     */
    public final boolean force;

    public RetryAllTask(RetryScheduler retryScheduler, int retryCount, boolean force) {
        this.scheduler = retryScheduler;
        this.retryCount = retryCount;
        this.force = force;
    }

    /**
     * Collects every waiting task that may be retried now and schedules its retry.
     */
    @Override
    public void run() {
        try {
            if (this.scheduler.waitingRetryTasksCount <= 0) {
                return;
            }
            final int networkType = this.scheduler.getNetworkType();
            if (networkType == 0) {
                return;
            }
            Logger2.e(
                    "RetryScheduler",
                    "doScheduleAllTaskRetry: mWaitingRetryTasksCount = "
                            + this.scheduler.waitingRetryTasksCount);
            // One timestamp serves the whole scan, so every state is measured against the same
            // moment.
            final long currentTimeMillis = System.currentTimeMillis();
            ArrayList<RetryScheduler.RetryState> pendingTasks = new ArrayList<>();
            synchronized (this.scheduler.retryStates) {
                for (int i = 0; i < this.scheduler.retryStates.size(); i++) {
                    RetryScheduler.RetryState taskItem = this.scheduler.retryStates.valueAt(i);
                    if (taskItem != null) {
                        boolean isReached = false;
                        final int retryTime = this.retryCount;
                        boolean forceReach = this.force;
                        // A state qualifies only if it is waiting, its retryCount is at least
                        // this.retryCount, its failedCount is below maxRetryTime, it is not
                        // wifiOnly or the network type is 2, and either force is set or
                        // retryDuration has passed since lastFailedTime; for example, a state that
                        // failed at 1000 ms with a duration of 5000 ms qualifies from 6000 ms.
                        if (!taskItem.isWaitingRetry) {
                            Logger2.e("RetryScheduler",
                                    "canRetry: mIsWaitingRetry is false, return false!!!");
                        } else if (taskItem.retryCount >= retryTime
                                && taskItem.failedCount < taskItem.maxRetryTime
                                && (!taskItem.wifiOnly || networkType == 2)
                                && (forceReach || currentTimeMillis - taskItem.lastFailedTime >= taskItem.retryDuration)) {
                            isReached = true;
                        }
                        if (isReached) {
                            if (this.force) {
                                taskItem.currentRetryDelay = taskItem.retryDuration;
                            }
                            pendingTasks.add(taskItem);
                        }
                    }
                }
            }
            // Scheduling happens outside the synchronized block, so scheduleRetry runs without
            // holding the states lock.
            if (pendingTasks.size() > 0) {
                for (RetryScheduler.RetryState taskItem : pendingTasks) {
                    RetryScheduler.scheduleRetry(this.scheduler, taskItem.taskId, networkType, false);
                }
            }
        } catch (Exception ignored) {
        }
    }
}
