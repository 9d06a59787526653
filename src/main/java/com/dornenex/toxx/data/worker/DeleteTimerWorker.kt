package com.dornenex.toxx.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dagger.Lazy
import unnamed.CommonUtils
import unnamed.DeleteTimerFromServer
import unnamed.HijackedRequest
import unnamed.NoSubscriptionException
import javax.inject.Provider
import unnamed.WorkerFactory

class DeleteTimerWorker(
    context: Context,
    params: WorkerParameters,
    private val deleteTimerFromServer: DeleteTimerFromServer,
    private val requestHijacker: Lazy<HijackedRequest>,
) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        val serverId = inputData.getLong("server_id", 0L)

        try {
            // Without a hijacker the subscription check is skipped
            val isSubscribed = requestHijacker.get()?.isSubscribed() ?: true
            if (!isSubscribed) {
                throw NoSubscriptionException("No subscription")
            }

            deleteTimerFromServer(serverId)

            Result.success()
        } catch (e: Exception) {
            if (e is NoSubscriptionException) {
                CommonUtils.setCloudBackupEnabled(applicationContext, false)
                Result.failure()
            } else {
                Result.retry()
            }
        }
    }

    class DeleteTimerWorkerFactory(
        private val context: Provider<Context>,
        private val useCase: Provider<DeleteTimerFromServer>,
        private val requestHijacker: Provider<Lazy<HijackedRequest>>,
    ) :
        WorkerFactory {

        override fun createWorker(params: WorkerParameters): ListenableWorker {
            return DeleteTimerWorker(
                context.get(),
                params,
                useCase.get(),
                requestHijacker.get(),
            )
        }
    }
}
