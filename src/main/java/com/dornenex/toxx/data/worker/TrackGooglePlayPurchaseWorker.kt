/*
 * Reports a Google Play purchase, assembled from token, order, sku and time values in the work
 * input, through TrackGooglePlayPurchaseUseCase on the IO dispatcher. A normal return gives
 * success, and any exception, including one caused by a missing input string, requests a retry, so
 * this worker never returns Result.failure(). The nested Factory builds each worker from its
 * providers.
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
import unnamed.GooglePlayPurchase
import unnamed.TrackGooglePlayPurchaseUseCase

class TrackGooglePlayPurchaseWorker(
    context: Context,
    params: WorkerParameters,
    private val trackGooglePlayPurchase: TrackGooglePlayPurchaseUseCase
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            // Each of the three strings is required: a missing key makes !! throw, and the catch
            // below turns that into Result.retry().
            val token = inputData.getString("token")!!
            val order = inputData.getString("order")!!
            val sku = inputData.getString("sku")!!
            val time = inputData.getLong("time", 0L)
            trackGooglePlayPurchase(
                GooglePlayPurchase(
                    token, order, sku, time
                )
            )
            Result.success()
        } catch (e: Exception) {
            Result.retry()
        }
    }

    class Factory @Inject constructor(
        private val context: Provider<Context>,
        private val useCase: Provider<TrackGooglePlayPurchaseUseCase>
    ) : WorkerFactory {
        override fun createWorker(params: WorkerParameters): ListenableWorker {
            return TrackGooglePlayPurchaseWorker(
                context.get(),
                params,
                useCase.get()
            )
        }
    }
}
