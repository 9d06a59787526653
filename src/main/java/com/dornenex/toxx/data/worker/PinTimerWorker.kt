/*
 * Runs a background job on the IO dispatcher that calls pinTimerOnServer with a server id from the
 * work input, after a subscription check through the injected HijackedRequest. A call that returns
 * completes the work. A missing subscription fails it permanently and turns cloud backup off, and
 * any other exception asks WorkManager to retry. The nested Factory builds each worker from
 * injected providers.
 */
package com.dornenex.toxx.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.WorkerFactory
import unnamed.HijackedRequest
import unnamed.NoSubscriptionException
import unnamed.PinTimerOnServer
import unnamed.setCloudBackupEnabled

class PinTimerWorker(
    context: Context,
    params: WorkerParameters,
    private val pinTimerOnServer: PinTimerOnServer,
    private val requestHijacker: Lazy<HijackedRequest?>
) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            // A missing "server_id" key yields 0L, which is passed on unchanged.
            val job = inputData.getLong("server_id", 0L)

            // Only an explicit "not subscribed" aborts; a missing hijacker lets the request through
            val subscribed = requestHijacker.get()?.isSubscribed()
            if (subscribed == false) throw NoSubscriptionException("No subscription")

            pinTimerOnServer(job)
            Result.success()
        } catch (e: Exception) {
            // This branch also catches a NoSubscriptionException thrown by pinTimerOnServer
            // itself, not only the one thrown by the check above.
            if (e is NoSubscriptionException) {
                applicationContext.setCloudBackupEnabled(false)
                Result.failure()
            } else {
                Result.retry()
            }
        }
    }

    class Factory @Inject constructor(
        private val context: Provider<Context>,
        private val useCase: Provider<PinTimerOnServer>,
        private val requestHijacker: Provider<Lazy<HijackedRequest?>>
    ) : WorkerFactory {
        override fun createWorker(params: WorkerParameters) : ListenableWorker {

            return PinTimerWorker(
                context.get(),
                params,
                useCase.get(),
                requestHijacker.get()
            )
        }
    }
}
