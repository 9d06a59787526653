/*
 * Uploads timer data in the background on the IO dispatcher, but only after a subscription check.
 * The nested Factory builds the worker from injected providers. doWork then asks the lazily
 * obtained HijackedRequest whether the user is subscribed before calling the UploadMoodData use
 * case. A missing subscription turns off the cloud backup setting and ends the work as failed. Any
 * other exception asks WorkManager to retry.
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
import unnamed.UploadMoodData
import unnamed.invoke

class UploadMoodWorker(
    context: Context,
    params: WorkerParameters,
    private val uploadMoodData: UploadMoodData,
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
                uploadMoodData()
                Result.success()
            } catch (e: Exception) {
                // Returning failure ends this work without rescheduling it. Every other exception
                // returns retry, so WorkManager runs the work again later.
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
        private val useCase: Provider<UploadMoodData>,
        private val requestHijacker: Provider<Lazy<HijackedRequest>>
    ) : WorkerFactory {
        /**
         * Each call pulls the context, use case and Lazy from their providers, so the worker holds
         * whatever those providers hand out at creation time.
         */
        override fun createWorker(params: WorkerParameters): ListenableWorker {
            return UploadMoodWorker(
                context.get(),
                params,
                useCase.get(),
                requestHijacker.get()
            )
        }
    }
}
