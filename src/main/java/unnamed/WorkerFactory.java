package unnamed;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

/**
 * Creates a {@link ListenableWorker} of type {@code T} from the given {@link WorkerParameters}.
 **/
public interface WorkerFactory<T extends ListenableWorker> {
    T createWorker(WorkerParameters workerParameters);
}
