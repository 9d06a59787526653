/*
 * Runs three workers the way WorkManager would create them. Each test takes a factory from
 * WorkerModule and wraps it in a DaggerAwareWorkerFactory keyed by the worker class. It builds the
 * worker with hand-made WorkerParameters and calls doWork directly. It then checks the returned
 * Result and its effect on the preferences, a downloaded file or what the local server recorded.
 * The server, Retrofit and user repository are fields, so each test instance gets its own.
 */
package com.dornenex.toxx.data.worker.di

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.dornenex.toxx.data.appRetrofit
import com.dornenex.toxx.data.startServer
import com.dornenex.toxx.data.worker.DownloadSingleFileWorker
import com.dornenex.toxx.data.worker.TrackGooglePlayPurchaseWorker
import com.dornenex.toxx.data.worker.UpdateUserPropertyWorker
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.PreferenceUtils
import unnamed.RefreshUserProperty
import unnamed.TokenRepositoryImpl
import unnamed.TrackGooglePlayPurchaseUseCase
import unnamed.UserRepositoryImpl
import unnamed.WorkerFactory

/** The account and file workers as WorkManager gets them from WorkerModule's map, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataWorkersTest {
    private val server = startServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val preferences = PreferenceUtils.getPreferences(app)
    private val retrofit = appRetrofit(app, preferences)
    private val userRepo = UserRepositoryImpl(app, retrofit, preferences)

    @After
    fun stop() = server.stop()

    /**
     * Builds one worker by class name through a factory whose map holds only this worker class,
     * then runs doWork synchronously, with no WorkManager scheduling involved.
     */
    private fun run(workerClass: Class<out ListenableWorker>, factory: WorkerFactory, input: Data): ListenableWorker.Result {
        val workerFactory = DaggerAwareWorkerFactory(mapOf(workerClass to Provider { factory }))
        val executor = Executors.newSingleThreadExecutor()
        // The progress and foreground updaters throw, so a worker that reports progress or asks to
        // run in the foreground fails the test; the worker gets only the input Data and an empty
        // tag list.
        val params = WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, executor,
            WorkManagerTaskExecutor(executor), workerFactory,
            ProgressUpdater { _, _, _ -> error("no progress") }, ForegroundUpdater { _, _, _ -> error("no foreground") }
        )
        // The cast to CoroutineWorker lets the test call the suspending doWork inside runBlocking.
        val worker = workerFactory.createWorkerWithDefaultFallback(app, workerClass.name, params) as CoroutineWorker
        return runBlocking { worker.doWork() }
    }

    @Test
    fun theUserPropertyWorkerStoresTheServersGold() {
        // The server reports 42 gold; after the worker succeeds, that value must be in the
        // pref_user_gold preference.
        server.gold = 42
        val refresh = RefreshUserProperty(Dispatchers.IO, userRepo, TokenRepositoryImpl(retrofit, preferences))
        val factory = WorkerModule.updateUserPropertyWorkerFactory({ app }, { refresh })

        assertEquals(ListenableWorker.Result.success(), run(UpdateUserPropertyWorker::class.java, factory, Data.EMPTY))
        assertEquals(42, preferences.getInt("pref_user_gold", 0))
    }

    @Test
    fun aTrackedPurchaseReachesTheServerAndMakesNobodyPro() {
        val factory = WorkerModule.trackGooglePlayPurchaseWorkerFactory({ app }, { TrackGooglePlayPurchaseUseCase(Dispatchers.IO, userRepo) })
        val input = Data.Builder().putString("token", "t1").putString("order", "GPA.1").putString("sku", "vip_month")
            .putLong("time", 5L).build()

        assertEquals(ListenableWorker.Result.success(), run(TrackGooglePlayPurchaseWorker::class.java, factory, input))
        // The server records each tracked purchase as its four input fields in order, with the
        // time turned into text.
        assertEquals(listOf(listOf("t1", "GPA.1", "vip_month", "5")), server.trackedPurchases)
        // Without its sku the purchase is not told, and the work is tried again.
        assertEquals(ListenableWorker.Result.retry(), run(TrackGooglePlayPurchaseWorker::class.java, factory, Data.EMPTY))
        // Tracking the purchase does not change membership: refreshing the pro state afterwards
        // still reports not pro.
        assertFalse(runBlocking { userRepo.updateProState() }.isPro)
    }

    @Test
    fun aSingleFileIsDownloadedToItsPathAndAMissingOneRetried() {
        server.files["covers/a.jpg"] = byteArrayOf(1, 2, 3)
        val factory = WorkerModule.downloadSingleFileWorker({ app }, { retrofit })
        val target = File(app.filesDir, "downloads/a.jpg")
        // Both URLs point at the server's files/ path, where only covers/a.jpg is served, so b.jpg
        // is a missing file.
        fun input(name: String) = Data.Builder().putString("url", server.baseUrl + "files/covers/$name")
            .putString("path", target.path).build()

        // The missing file is tried first: the worker returns retry and writes nothing to the
        // target path.
        assertEquals(ListenableWorker.Result.retry(), run(DownloadSingleFileWorker::class.java, factory, input("b.jpg")))
        assertFalse(target.exists())
        assertEquals(ListenableWorker.Result.success(), run(DownloadSingleFileWorker::class.java, factory, input("a.jpg")))
        assertEquals(listOf<Byte>(1, 2, 3), target.readBytes().toList())
    }
}
