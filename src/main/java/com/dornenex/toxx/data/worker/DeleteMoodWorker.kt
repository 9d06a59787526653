/*
 * Removes one mood record from the server in a WorkManager job, reading its id from the work input
 * under "server_id". The subscription is checked before any deletion, and the deletion then runs
 * on the dispatcher the use case exposes. If the subscription is missing, cloud backup is disabled
 * and the job fails without retry. Every other exception makes the job retry. The nested factory
 * assembles workers from injected providers.
 */
package com.dornenex.toxx.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.withContext
import dagger.Lazy
import unnamed.DeleteMoodFromServer
import kotlinx.coroutines.Dispatchers
import unnamed.HijackedRequest
import unnamed.NoSubscriptionException
import javax.inject.Provider
import unnamed.WorkerFactory
import unnamed.setCloudBackupEnabled

class DeleteMoodWorker(
    context: Context,
    params: WorkerParameters,
    private val deleteMoodFromServer: DeleteMoodFromServer,
    private val requestHijacker: Lazy<HijackedRequest>,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            // If the key is absent, the result is 0L, which is passed on to the delete call as it
            // is.
            val serverId = inputData.getLong("server_id", 0L)
            // Without a hijacker the subscription check is skipped.
            if (requestHijacker.get()?.isSubscribed() == false) {
                throw NoSubscriptionException("No subscription")
            }
            withContext(deleteMoodFromServer.dispatcher) {
                deleteMoodFromServer(serverId)
            }
            Result.success()
        } catch (e: Exception) {
            // The subscription case disables cloud backup before returning failure, so the job is
            // not run again. Any other error goes to the retry branch.
            if (e is NoSubscriptionException) {
                applicationContext.setCloudBackupEnabled(false)
                Result.failure()
            } else {
                Result.retry()
            }
        }
    }

    class DeleteMoodWorkerFactory(
        private val context: Provider<Context>,
        private val useCase: Provider<DeleteMoodFromServer>,
        private val requestHijacker: Provider<Lazy<HijackedRequest>>,
    ) : WorkerFactory {
        override fun createWorker(params: WorkerParameters): ListenableWorker {
            // The providers are read anew for each created worker rather than once for the
            // factory.
            val context = this.context.get()
            val useCase = this.useCase.get()
            val requestHijacker = this.requestHijacker.get()
            return DeleteMoodWorker(context, params, useCase, requestHijacker)
        }
    }
}
