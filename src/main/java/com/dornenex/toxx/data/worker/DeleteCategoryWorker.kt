/*
 * Background job that deletes a category on the server by its id, after checking the subscription
 * through the lazily resolved HijackedRequest. A lack of subscription turns cloud backup off and
 * ends the work for good, while any other exception asks WorkManager to retry. The nested factory
 * builds each worker from injected providers.
 */
package com.dornenex.toxx.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import dagger.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.DeleteCategoryFromServer
import unnamed.HijackedRequest
import unnamed.NoSubscriptionException
import javax.inject.Provider
import unnamed.WorkerFactory
import unnamed.setCloudBackupEnabled

class DeleteCategoryWorker(
    context: Context,
    params: WorkerParameters,
    deleteCategoryFromServer: DeleteCategoryFromServer,
    requestHijacker: Lazy<HijackedRequest?>
) : CoroutineWorker(context, params) {

    class DeleteCategoryWorkerFactory(
        private val contextProvider: Provider<Context>,
        private val useCaseProvider: Provider<DeleteCategoryFromServer>,
        private val requestHijackerProvider: Provider<Lazy<HijackedRequest?>>
    ) : WorkerFactory {

        /**
         * Reads every dependency from its provider on each call, so each worker gets whatever the
         * providers return at that moment.
         */
        override fun createWorker(params: WorkerParameters): ListenableWorker {
            return DeleteCategoryWorker(
                contextProvider.get(),
                params,
                useCaseProvider.get(),
                requestHijackerProvider.get()
            )
        }
    }

    private val useCase = deleteCategoryFromServer

    private val requestHijacker = requestHijacker

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            // A missing server_id key yields 0, which is still passed to the use case.
            val serverId = inputData.getLong("server_id", 0L)
            try {
                // Only an explicit false throws; a null HijackedRequest or a true result lets the
                // deletion go ahead.
                if (requestHijacker.get()?.isSubscribed() == false) {
                    throw NoSubscriptionException("No subscription")
                }
                useCase(serverId)
                Result.success()
            } catch (e: Exception) {
                if (e is NoSubscriptionException) {
                    setCloudBackupEnabled(applicationContext, false)
                    Result.failure()
                } else {
                    Result.retry()
                }
            }
        }
    }
}
