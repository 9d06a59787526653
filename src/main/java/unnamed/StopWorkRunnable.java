/*
 * Stops one piece of work by id through the processor held by the work manager, choosing the
 * foreground or normal path from the flag given at construction. On the normal path, work that is
 * not in the processor's foreground map and whose stored state is RUNNING is first set back to
 * ENQUEUED. The database calls around the body run in a fixed order: a and g before it, l only
 * when the body finishes without an exception, and h always in the finally block.
 */
package unnamed;

import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;

/**
 * A {@link Runnable} that stops a running {@link androidx.work.ListenableWorker} and
 * marks it as {@link WorkInfo.State#ENQUEUED} if necessary.
 *
 */
public class StopWorkRunnable implements Runnable {
    public static final String TAG = WorkLogger.tagWithPrefix("StopWorkRunnable");

    public final WorkManagerImpl workManagerImpl;
    public final String workSpecId;
    public final boolean foreground;

    public StopWorkRunnable(WorkManagerImpl impl,
                            String workSpecId,
                            boolean foreground) {
        workManagerImpl = impl;
        this.workSpecId = workSpecId;
        this.foreground = foreground;
    }

    @Override
    public void run() {
        WorkManagerImpl workManagerImpl = this.workManagerImpl;
        WorkDatabase workDatabase = workManagerImpl.workDatabase;
        Processor processor = workManagerImpl.processor;
        WorkSpecDao workSpecDao = workDatabase.s();

        workDatabase.a();
        workDatabase.g();
        try {
            final String workSpecId = this.workSpecId;
            final boolean isEnqueued;
            // The foreground map is read under the processor's lock, so the membership check sees
            // a consistent map.
            synchronized (processor.lock) {
                isEnqueued = processor.foregroundWorkMap.containsKey(workSpecId);
            }
            final boolean isStopped;
            if (foreground) {
                isStopped = workManagerImpl.processor.stopForegroundWork(workSpecId);
            } else {
                if (!isEnqueued && ((WorkSpecDao_Impl) workSpecDao).getState(workSpecId) == WorkInfo.State.RUNNING) {
                    ((WorkSpecDao_Impl) workSpecDao).setState(WorkInfo.State.ENQUEUED, this.workSpecId);
                }
                isStopped = workManagerImpl.processor.stopWork(workSpecId);
            }
            WorkLogger.get().debug(TAG, String.format("StopWorkRunnable for %s; Processor.stopWork = %s",
                    workSpecId, isStopped));
            workDatabase.l();
        } finally {
            workDatabase.h();
        }
    }
}
