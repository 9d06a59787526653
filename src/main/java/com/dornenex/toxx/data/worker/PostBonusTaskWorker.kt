/*
 * Sends a bonus task, built from a type and a time read from the work input, through PostBonusTask
 * on the IO dispatcher. A DataResult.Success completes the work. A DataResult.Failure, or any
 * thrown exception (which is logged), asks WorkManager to retry. The nested Factory creates each
 * worker with a context and a use case taken from its providers.
 */
package com.dornenex.toxx.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import unnamed.WorkerFactory
import unnamed.DataResult
import unnamed.PostBonusTask

class PostBonusTaskWorker(
    context: Context,
    params: WorkerParameters,
    private val postBonusTask: PostBonusTask
) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            // Absent keys default to type 0 and time 0L rather than failing the work.
            val type = inputData.getInt("type", 0)
            val time = inputData.getLong("time", 0L)
            val result = postBonusTask(PostBonusTask.Params(type, time))
            when (result) {
                is DataResult.Success -> Result.success()
                is DataResult.Failure -> Result.retry()
            }
        } catch (e: Exception) {
            Timber.e(e)
            Result.retry()
        }
    }

    class Factory @Inject constructor(
        private val context: Provider<Context>,
        private val useCase: Provider<PostBonusTask>,
    ) : WorkerFactory {
        override fun createWorker(params: WorkerParameters): ListenableWorker {

            return PostBonusTaskWorker(
                context.get(),
                params,
                useCase.get()
            )
        }
    }
}
