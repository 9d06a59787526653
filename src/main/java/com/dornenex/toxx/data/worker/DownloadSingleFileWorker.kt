package com.dornenex.toxx.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.withContext
import unnamed.ApiClient
import unnamed.DispatcherProvider
import unnamed.DownloadSingleFileBlock

class DownloadSingleFileWorker(
    context: Context,
    params: WorkerParameters,
    val retrofit: ApiClient
) : CoroutineWorker(context, params) {
    /**
     * Runs the download block on the IO dispatcher, and its Result becomes the outcome of this
     * work.
     */
    override suspend fun doWork(): Result {
        return withContext(DispatcherProvider.io, DownloadSingleFileBlock(this, null))
    }
}
