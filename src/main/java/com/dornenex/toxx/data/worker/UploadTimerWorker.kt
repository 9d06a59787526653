/*
 * Uploads timer data in the background on the IO dispatcher, but only after a subscription check.
 * The nested Factory assembles the worker from injected providers. doWork then checks the lazily
 * resolved HijackedRequest for a subscription before invoking the UploadTimerData use case.
 * Without a subscription, cloud backup is switched off and the work fails permanently. Other
 * exceptions return retry.
 */
package com.dornenex.toxx.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dagger.Lazy
import unnamed.WorkerFactory
import unnamed.HijackedRequest
import unnamed.NoSubscriptionException
import javax.inject.Provider
import unnamed.SnackbarUtils
import unnamed.UploadTimerData
import unnamed.invoke

class UploadTimerWorker(
    context: Context,
    params: WorkerParameters,
    private val uploadTimerData: UploadTimerData,
    private val requestHijacker: Lazy<HijackedRequest>
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            try {
                // Uploading needs an active subscription when a hijacker is present
                requestHijacker.get()?.apply {
                    if (!isSubscribed()) {
                        throw NoSubscriptionException("No subscription")
                    }
                }
                uploadTimerData()
                Result.success()
            } catch (e: Exception) {
                // A failure result tells WorkManager not to reschedule this work. Any other caught
                // exception yields retry, so the upload is attempted again later.
                if (e is NoSubscriptionException) {
                    SnackbarUtils.setCloudBackupEnabled(applicationContext, false)
                    Result.failure()
                } else {
                    Result.retry()
                }
            }
        }
    }

    class Factory(
        private val context: Provider<Context>,
        private val useCase: Provider<UploadTimerData>,
        private val requestHijacker: Provider<Lazy<HijackedRequest>>
    ) : WorkerFactory {
        /**
         * The context, use case and Lazy are pulled from their providers on each call and passed
         * straight into the new worker.
         */
        override fun createWorker(params: WorkerParameters): ListenableWorker {
            return UploadTimerWorker(
                context.get(),
                params,
                useCase.get(),
                requestHijacker.get()
            )
        }
    }
}
