/*
 * Deletes a single note on the server from a WorkManager job, using the id stored under
 * "note_server_id" in the work input. doWork runs on the IO dispatcher, checks the subscription
 * through the lazy request hijacker, and then invokes the delete use case on the use case's
 * dispatcher. When there is no subscription, cloud backup is turned off and the job fails
 * permanently. Other exceptions lead to a retry.
 */
package com.dornenex.toxx.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.withContext
import dagger.Lazy
import unnamed.DeleteNoteFromServerUseCase
import kotlinx.coroutines.Dispatchers
import unnamed.HijackedRequest
import unnamed.NoSubscriptionException
import javax.inject.Provider
import unnamed.WorkerFactory
import unnamed.setCloudBackupEnabled

class DeleteNoteWorker(
    context: Context,
    params: WorkerParameters,
    private val deleteNoteFromServer: DeleteNoteFromServerUseCase,
    private val requestHijacker: Lazy<HijackedRequest>,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            // A work request without this key produces 0L, and that id reaches the delete call
            // unchanged.
            val serverId = inputData.getLong("note_server_id", 0L)
            // Without a hijacker the subscription check is skipped.
            if (requestHijacker.get()?.isSubscribed() == false) {
                throw NoSubscriptionException("No subscription")
            }
            withContext(deleteNoteFromServer.dispatcher) {
                deleteNoteFromServer(serverId)
            }
            Result.success()
        } catch (e: Exception) {
            // NoSubscriptionException is the only exception that stops the job. Errors from the
            // deletion are retried instead of turning backup off.
            if (e is NoSubscriptionException) {
                applicationContext.setCloudBackupEnabled(false)
                Result.failure()
            } else {
                Result.retry()
            }
        }
    }

    class DeleteNoteWorkerFactory(
        private val context: Provider<Context>,
        private val useCase: Provider<DeleteNoteFromServerUseCase>,
        private val requestHijacker: Provider<Lazy<HijackedRequest>>,
    ) : WorkerFactory {
        override fun createWorker(params: WorkerParameters): ListenableWorker {
            // All three providers are queried each time a worker is created, so no instance is
            // held by the factory itself.
            val context = this.context.get()
            val useCase = this.useCase.get()
            val requestHijacker = this.requestHijacker.get()
            return DeleteNoteWorker(context, params, useCase, requestHijacker)
        }
    }
}
