/*
 * Refreshes the user property through RefreshUserProperty on the IO dispatcher and reads no input
 * data. The nested Factory takes a context and the use case from providers each time createWorker
 * is called.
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
import unnamed.WorkerFactory
import unnamed.DataResult
import unnamed.invoke
import unnamed.RefreshUserProperty

class UpdateUserPropertyWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val refreshUserProperty: RefreshUserProperty
) :
    CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // A DataResult.Success completes the work and a DataResult.Failure asks for a retry. There
        // is no catch here, so an exception thrown by refreshUserProperty propagates out of doWork
        // instead of mapping to a retry.
        when (refreshUserProperty()) {
            is DataResult.Success -> Result.success()
            is DataResult.Failure -> Result.retry()
        }
    }

    class Factory @Inject constructor(
        private val context: Provider<Context>,
        private val useCase: Provider<RefreshUserProperty>
    ) : WorkerFactory {
        override fun createWorker(params: WorkerParameters): ListenableWorker {
            return UpdateUserPropertyWorker(
                context.get(),
                params,
                useCase.get()
            )
        }
    }
}
