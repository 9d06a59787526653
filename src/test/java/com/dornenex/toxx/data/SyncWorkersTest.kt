package com.dornenex.toxx.data

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.dornenex.toxx.data.worker.DeleteCategoryWorker
import com.dornenex.toxx.data.worker.DeleteCategoryWorkerFactory
import com.dornenex.toxx.data.worker.DeleteDiaryWorker
import com.dornenex.toxx.data.worker.DeleteDiaryWorkerFactory
import com.dornenex.toxx.data.worker.DeleteMoodWorker
import com.dornenex.toxx.data.worker.DeleteMoodWorkerFactory
import com.dornenex.toxx.data.worker.DeleteNoteWorker
import com.dornenex.toxx.data.worker.DeleteNoteWorkerFactory
import com.dornenex.toxx.data.worker.DeleteTimerWorker
import com.dornenex.toxx.data.worker.DeleteTimerWorkerFactory
import com.dornenex.toxx.data.worker.PinTimerWorker
import com.dornenex.toxx.data.worker.PinTimerWorkerFactory
import com.dornenex.toxx.data.worker.di.DaggerAwareWorkerFactory
import java.util.UUID
import java.util.concurrent.Executors
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.WorkerFactory
import unnamed.DataSyncApi
import unnamed.DataSyncRepo
import unnamed.DeleteCategoryFromServer
import unnamed.DeleteDiaryFromServer
import unnamed.DeleteMoodFromServer
import unnamed.DeleteNoteFromServerUseCase
import unnamed.DeleteTimerFromServer
import unnamed.HijackedRequest
import unnamed.PinTimerOnServer
import unnamed.PreferenceUtils
import unnamed.Product

/**
 * The cloud-sync workers as WorkManager gets them (DaggerAwareWorkerFactory over the Dagger
 * factories), run against the server replacement.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SyncWorkersTest {
    private val server = startServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val preferences = PreferenceUtils.getPreferences(app)
    private val api = appRetrofit(app, preferences).create(DataSyncApi::class.java)

    /** The server-side part of DataSyncRepoImpl (which is not in the build yet): one call each. */
    private val repo = object : DataSyncRepo {
        override suspend fun deleteNote(id: Long) = api.deleteNote(id)
        override suspend fun deleteDiary(id: Long) = api.deleteDiary(id)
        override suspend fun deleteCategory(id: Long) = api.deleteCategory(id)
        override suspend fun deleteServerTimer(id: Long) = api.deleteTimer(id)
        override suspend fun deleteServerMood(id: Long) = api.deleteMood(id)
        override suspend fun pinServerTimer(id: Long) = api.pinTimer(id)
        override suspend fun uploadNecessaryData() = error("not used")
        override suspend fun uploadMood() = error("not used")
        override suspend fun uploadTimers() = error("not used")
        override suspend fun downloadFromServer(progressCallback: ((String) -> Unit)?) = error("not used")
    }

    private var subscribed: Boolean? = null
    private val hijacker = Provider<HijackedRequest> {
        subscribed?.let { answer ->
            object : HijackedRequest {
                override suspend fun isSubscribed() = answer
                override suspend fun requestProProducts() = emptyList<Product.ProEntity>()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <F : WorkerFactory> entry(provider: Provider<F>) = provider as Provider<WorkerFactory>

    private val workerFactory = run {
        val context = Provider<Context> { app }
        val io = Dispatchers.IO
        DaggerAwareWorkerFactory(
            mapOf(
                DeleteNoteWorker::class.java to entry(DeleteNoteWorkerFactory(context, { DeleteNoteFromServerUseCase(io, repo) }, hijacker)),
                DeleteDiaryWorker::class.java to entry(DeleteDiaryWorkerFactory(context, { DeleteDiaryFromServer(io, repo) }, hijacker)),
                DeleteCategoryWorker::class.java to entry(DeleteCategoryWorkerFactory(context, { DeleteCategoryFromServer(io, repo) }, hijacker)),
                DeleteTimerWorker::class.java to entry(DeleteTimerWorkerFactory(context, { DeleteTimerFromServer(io, repo) }, hijacker)),
                DeleteMoodWorker::class.java to entry(DeleteMoodWorkerFactory(context, { DeleteMoodFromServer(io, repo) }, hijacker)),
                PinTimerWorker::class.java to entry(PinTimerWorkerFactory(context, { PinTimerOnServer(io, repo) }, hijacker)),
            )
        )
    }

    private fun run(workerClass: Class<out ListenableWorker>, key: String, id: Long): ListenableWorker.Result {
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(
            UUID.randomUUID(), Data.Builder().putLong(key, id).build(), emptyList(),
            WorkerParameters.RuntimeExtras(), 0, executor, WorkManagerTaskExecutor(executor), workerFactory,
            ProgressUpdater { _, _, _ -> error("no progress") }, ForegroundUpdater { _, _, _ -> error("no foreground") }
        )
        val worker = workerFactory.createWorkerWithDefaultFallback(app, workerClass.name, params) as CoroutineWorker
        return runBlocking { worker.doWork() }
    }

    @After
    fun stop() = server.stop()

    @Test
    fun deleteWorkersRemoveTheirRecordOnTheServer() {
        val jobs = listOf(
            Triple(DeleteNoteWorker::class.java, "note_server_id", "note"),
            Triple(DeleteDiaryWorker::class.java, "diary_server_id", "diary"),
            Triple(DeleteCategoryWorker::class.java, "server_id", "category"),
            Triple(DeleteTimerWorker::class.java, "server_id", "timer"),
            Triple(DeleteMoodWorker::class.java, "server_id", "mood"),
        )
        for ((worker, key, kind) in jobs) {
            server.records(kind)[7L] = mutableMapOf("id" to 7)
            server.records(kind)[8L] = mutableMapOf("id" to 8)

            assertEquals(ListenableWorker.Result.success(), run(worker, key, 7L))
            assertEquals(kind, setOf(8L), server.records(kind).keys)
        }
    }

    @Test
    fun pinTimerWorkerPinsTheTimerOnTheServer() {
        server.records("timer")[3L] = mutableMapOf("id" to 3, "pinned" to true)
        server.records("timer")[4L] = mutableMapOf("id" to 4)

        assertEquals(ListenableWorker.Result.success(), run(PinTimerWorker::class.java, "server_id", 4L))
        assertEquals(true, server.records("timer")[4L]!!["pinned"])
        assertEquals(false, server.records("timer")[3L]!!["pinned"])
    }

    @Test
    fun withoutSubscriptionTheWorkFailsAndCloudBackupIsSwitchedOff() {
        preferences.edit().putBoolean("pref_cloud_backup", true).commit()
        server.records("note")[7L] = mutableMapOf("id" to 7)
        subscribed = false

        assertEquals(ListenableWorker.Result.failure(), run(DeleteNoteWorker::class.java, "note_server_id", 7L))
        assertFalse(preferences.getBoolean("pref_cloud_backup", true))
        assertTrue(7L in server.records("note"))
    }

    @Test
    fun aServerErrorAsksForARetry() {
        assertEquals(ListenableWorker.Result.retry(), run(PinTimerWorker::class.java, "server_id", 99L))
    }
}
