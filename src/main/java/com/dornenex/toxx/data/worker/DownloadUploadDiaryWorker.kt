package com.dornenex.toxx.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import dagger.Lazy
import unnamed.CommonUtils
import unnamed.DownloadFromServer
import unnamed.HijackedRequest
import unnamed.NoSubscriptionException
import unnamed.PreferenceUtils
import javax.inject.Provider
import unnamed.UploadNecessaryData
import unnamed.WorkerFactory
import unnamed.invoke

class DownloadUploadDiaryWorker(
    context: Context,
    params: WorkerParameters,
    private val suspendDownloadFromServer: DownloadFromServer,
    private val uploadNecessaryData: UploadNecessaryData,
    private val requestHijacker: Lazy<HijackedRequest>,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            // Without a hijacker the subscription check is skipped
            val isSubscribed = requestHijacker.get()?.isSubscribed() ?: true
            if (!isSubscribed) {
                throw NoSubscriptionException("No subscription")
            }

            val preferences = PreferenceUtils.getPreferences(applicationContext)
            withContext(Dispatchers.Main) {
                if (preferences.getBoolean("pref_download_before_upload", false)) {
                    suspendDownloadFromServer()
                    PreferenceUtils.putBoolean(preferences, "pref_download_before_upload", false)
                }
            }

            if (!preferences.getBoolean("pref_download_only", false)) {
                uploadNecessaryData()
            }

            Result.success()
        } catch (e: Exception) {
            Timber.e(e)

            if (e is NoSubscriptionException) {
                CommonUtils.setCloudBackupEnabled(applicationContext, false)
                Result.failure()
            } else {
                Result.retry()
            }
        }
    }

    class DownloadUploadDiaryWorkerFactory(
        private val context: Provider<Context>,
        private val useCase: Provider<UploadNecessaryData>,
        private val suspendDownloadFromServer: Provider<DownloadFromServer>,
        private val requestHijacker: Provider<Lazy<HijackedRequest>>,
    ) : WorkerFactory {

        override fun createWorker(params: WorkerParameters): ListenableWorker {
            return DownloadUploadDiaryWorker(
                context.get(),
                params,
                suspendDownloadFromServer.get(),
                useCase.get(),
                requestHijacker.get(),
            )
        }
    }
}
