/*
 * Abstract enqueuer whose single-request methods wrap the request in a one-element list and
 * delegate to the abstract bulk methods, so subclasses implement only enqueueAll and
 * enqueueUniqueAll.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.work.ExistingWorkPolicy;

import java.util.Collections;
import java.util.List;

/**
 * Enqueues {@link WorkRequest} objects.
 */
@SuppressLint("AddedAbstractMethod")
public abstract class WorkEnqueuer {
    /**
     * The int argument is ignored.
     */
    public WorkEnqueuer(int i) {
    }

    /**
     * Enqueues {@link WorkRequest} for execution.
     */
    public Operation enqueue(WorkRequest workRequest) {
        // Collections.singletonList is immutable, so enqueueAll implementations must not modify
        // the list they receive.
        return enqueueAll(Collections.singletonList(workRequest));
    }

    public abstract Operation enqueueAll(
            List<? extends WorkRequest> workRequests);

    /**
     * Enqueues a single request as unique work by name.
     */
    public Operation enqueueUnique(
            String uniqueWorkName,
            ExistingWorkPolicy existingWorkPolicy,
            OneTimeWorkRequest request) {
        // The request is wrapped the same way, and the name and policy pass through unchanged.
        return enqueueUniqueAll(uniqueWorkName, existingWorkPolicy, Collections.singletonList(request));
    }


    public abstract Operation enqueueUniqueAll(
            String uniqueWorkName,
            ExistingWorkPolicy existingWorkPolicy,
            List<OneTimeWorkRequest> requests);
}
