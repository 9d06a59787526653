/*
 * Adapts a coroutine dispatcher to a plain Executor and runs a suspending request up to a given
 * number of times, retrying only after I/O failures that are not UnknownHostException or
 * NonRetryableException.
 */
package unnamed

import java.io.IOException
import java.net.UnknownHostException
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asExecutor as dispatcherAsExecutor
import kotlinx.coroutines.delay
import kotlinx.coroutines.yield

/**
 * The import alias lets this extension call the library's asExecutor instead of calling itself.
 */
internal fun CoroutineDispatcher.asExecutor(): Executor = dispatcherAsExecutor()


internal suspend fun <T> requestWithRetry(
    times: Int = 3,
    block: suspend () -> T
): T {
    repeat(times - 1) { attempt ->
        yield()
        try {
            // Waits one more second before each further attempt
            delay(attempt * 1000L)
            return block()
        } catch (e: Exception) {
            if (e is IOException
                && e !is UnknownHostException
                && e !is NonRetryableException
            ) {
                return@repeat
            } else {
                throw e
            }
        }
    }
    return block()
}
