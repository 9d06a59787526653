package unnamed

import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher

/**
 * Reuses an executor-backed dispatcher's own executor; any other dispatcher is wrapped.
 */
internal fun CoroutineDispatcher.asExecutor(): Executor =
    (this as? ExecutorCoroutineDispatcher)?.executor
        ?: DispatcherExecutor(this)
