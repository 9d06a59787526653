/*
 * Runs on an executor thread and starts a blocking event loop there. It resumes the waiting
 * continuation with that loop's dispatcher, then keeps the thread until controlJob completes.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import java.util.concurrent.Executor
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.resume

class TransactionThreadRunnable(
    private val continuation: CancellableContinuation<ContinuationInterceptor>,
    executor: Executor,
    private val controlJob: Job,
) : Runnable {

    override fun run() {
        runBlocking {
            val dispatcher = coroutineContext[ContinuationInterceptor]!!
            continuation.resume(dispatcher)
            controlJob.join()
        }
    }
}
