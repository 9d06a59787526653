package unnamed;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

/**
 * Creates a {@link ListenableWorker} from the given {@link WorkerParameters}.
 **/
public interface WorkerFactory {
    ListenableWorker createWorker(WorkerParameters workerParameters);
}
