package unnamed

import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

/**
 * Builds one worker class with its injected dependencies; DaggerAwareWorkerFactory picks it from
 * the worker map.
 */
interface ChildWorkerFactory {
    fun createWorker(params: WorkerParameters): ListenableWorker
}
