/*
 * Runs DownloadSingleFileBlock on the IO dispatcher as a WorkManager coroutine job and returns
 * that block's Result; the worker itself, including its retrofit field, is handed to the block.
 */
package com.dornenex.toxx.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import kotlinx.coroutines.Dispatchers
import unnamed.DownloadSingleFileBlock

class DownloadSingleFileWorker(
    context: Context,
    params: WorkerParameters,
    val retrofit: Retrofit
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO, DownloadSingleFileBlock(this, null))
    }
}
