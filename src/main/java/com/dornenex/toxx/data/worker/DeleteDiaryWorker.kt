/*
 * Deletes one diary entry from the server as a WorkManager job, with the entry's server id passed
 * in the work input. doWork first checks the subscription through the lazily obtained request
 * hijacker, then runs the delete use case on that use case's own dispatcher. A missing
 * subscription ends the job and switches cloud backup off. Any other exception asks WorkManager to
 * run the job again.
 */
package com.dornenex.toxx.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.withContext
import dagger.Lazy
import unnamed.DeleteDiaryFromServer
import kotlinx.coroutines.Dispatchers
import unnamed.HijackedRequest
import unnamed.NoSubscriptionException
import javax.inject.Provider
import unnamed.WorkerFactory
import unnamed.setCloudBackupEnabled

class DeleteDiaryWorker(
    context: Context,
    params: WorkerParameters,
    private val deleteDiaryFromServer: DeleteDiaryFromServer,
    private val requestHijacker: Lazy<HijackedRequest>,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            // If the "diary_server_id" key is missing, this reads 0L, and that value goes to the
            // use case unchanged.
            val serverId = inputData.getLong("diary_server_id", 0L)
            // Without a hijacker the subscription check is skipped.
            if (requestHijacker.get()?.isSubscribed() == false) {
                throw NoSubscriptionException("No subscription")
            }
            withContext(deleteDiaryFromServer.dispatcher) {
                deleteDiaryFromServer(serverId)
            }
            Result.success()
        } catch (e: Exception) {
            if (e is NoSubscriptionException) {
                applicationContext.setCloudBackupEnabled(false)
                Result.failure()
            } else {
                Result.retry()
            }
        }
    }

    class DeleteDiaryWorkerFactory(
        private val context: Provider<Context>,
        private val useCase: Provider<DeleteDiaryFromServer>,
        private val requestHijacker: Provider<Lazy<HijackedRequest>>,
    ) : WorkerFactory {
        override fun createWorker(params: WorkerParameters): ListenableWorker {
            // Each call reads all three providers, so every worker is built from the instances
            // they return at that moment.
            val context = this.context.get()
            val useCase = this.useCase.get()
            val requestHijacker = this.requestHijacker.get()
            return DeleteDiaryWorker(context, params, useCase, requestHijacker)
        }
    }
}
