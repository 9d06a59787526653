/*
 * Runs each cloud-sync worker through DaggerAwareWorkerFactory, built over the worker factories
 * and their use cases, and checks the records and files left on a ToxxServer started for each
 * test. Every use case shares one DataSyncRepoImpl over the app's preferences, its Retrofit client
 * and the database from provideEternalDatabase. Every factory shares the hijacker provider, whose
 * answer each test sets through subscribed. The private run helper builds WorkerParameters with
 * one Long input, creates the worker by class name, and drives doWork on another thread while it
 * pumps the Robolectric main looper. Each test seeds server records, local files or rows, runs a
 * worker, and then reads both sides back.
 */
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
import com.dornenex.toxx.data.worker.DownloadUploadDiaryWorker
import com.dornenex.toxx.data.worker.DownloadUploadDiaryWorkerFactory
import com.dornenex.toxx.data.worker.UploadMoodWorker
import com.dornenex.toxx.data.worker.UploadMoodWorkerFactory
import com.dornenex.toxx.data.worker.UploadTimerWorker
import com.dornenex.toxx.data.worker.UploadTimerWorkerFactory
import com.dornenex.toxx.data.worker.di.DaggerAwareWorkerFactory
import com.dornenex.toxx.data.data.MoodData
import com.dornenex.toxx.data.data.CategoryConfigData
import com.dornenex.toxx.data.db.DatabaseModule
import android.graphics.Bitmap
import android.os.Looper
import java.io.File
import java.time.OffsetDateTime
import java.util.concurrent.CompletableFuture
import org.robolectric.Shadows.shadowOf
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
import unnamed.CategoryCoverEntity
import unnamed.FileCategoryRepo
import unnamed.DataSyncRepoImpl
import unnamed.DiaryUploadApi
import unnamed.DownloadFromServer
import unnamed.TimerData
import unnamed.UploadMoodData
import unnamed.UploadNecessaryData
import unnamed.UploadTimerData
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
    /**
     * Started before the client is built, so appRetrofit picks up the address that startServer
     * set.
     */
    private val server = startServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val preferences = PreferenceUtils.getPreferences(app)
    private val retrofit = appRetrofit(app, preferences)
    /**
     * This database serves both as the repository's database provider and as the direct DAO access
     * in the upload test, and it is closed after each test.
     */
    private val database = DatabaseModule.provideEternalDatabase(app)

    /** The diaries here carry their char count, so the diary part's calculator is not asked. */
    private val repo = DataSyncRepoImpl(
        app, preferences, retrofit, DiaryUploadApi(retrofit), { database }, { error("not asked") },
        { error("not asked") }, { error("not asked") }
    )

    /**
     * When this is null, the hijacker provider yields null; when it is true or false, the provider
     * yields a HijackedRequest that answers isSubscribed with that value and lists no pro
     * products.
     */
    private var subscribed: Boolean? = null
    /**
     * The lambda reads subscribed each time get is called, so a value set inside a test reaches
     * every later get.
     */
    private val hijacker = Provider<HijackedRequest> {
        subscribed?.let { answer ->
            object : HijackedRequest {
                override suspend fun isSubscribed() = answer
                override suspend fun requestProProducts() = emptyList<Product.ProEntity>()
            }
        }
    }

    /**
     * Widens a specific factory Provider to the map's Provider<WorkerFactory>; generics are
     * erased, so the cast checks nothing at run time.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <F : WorkerFactory> entry(provider: Provider<F>) = provider as Provider<WorkerFactory>

    /**
     * Built once per test instance. Each entry maps a worker class to its factory, and the
     * factory's use case lambda builds a new use case over the shared repo each time it is asked.
     */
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
                UploadTimerWorker::class.java to entry(UploadTimerWorkerFactory(context, { UploadTimerData(io, repo) }, hijacker)),
                UploadMoodWorker::class.java to entry(UploadMoodWorkerFactory(context, { UploadMoodData(io, repo) }, hijacker)),
                DownloadUploadDiaryWorker::class.java to entry(DownloadUploadDiaryWorkerFactory(
                    context, { UploadNecessaryData(io, repo) }, { DownloadFromServer(io, repo) }, hijacker
                )),
            )
        )
    }

    /**
     * Puts one Long under key in the input. Tests that pass no key or id get the defaults, which
     * the workers under those tests are not expected to use.
     */
    private fun run(workerClass: Class<out ListenableWorker>, key: String = "", id: Long = 0L): ListenableWorker.Result {
        val executor = Executors.newSingleThreadExecutor()
        // The run attempt is 0 and there are no tags. The progress and foreground updaters throw,
        // so any call to them fails the test.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.Builder().putLong(key, id).build(), emptyList(),
            WorkerParameters.RuntimeExtras(), 0, executor, WorkManagerTaskExecutor(executor), workerFactory,
            ProgressUpdater { _, _, _ -> error("no progress") }, ForegroundUpdater { _, _, _ -> error("no foreground") }
        )
        // The worker is chosen by the class name, and the cast fails if the worker built is not a
        // CoroutineWorker.
        val worker = workerFactory.createWorkerWithDefaultFallback(app, workerClass.name, params) as CoroutineWorker
        // The diary worker reads its flags on the main thread: the main looper runs while it works.
        val result = CompletableFuture.supplyAsync { runBlocking { worker.doWork() } }
        // Each pass runs the pending main-looper tasks and then waits 5 ms. No cap is set, so the
        // loop lasts exactly as long as doWork does.
        while (!result.isDone) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // If doWork threw, get rethrows the error wrapped in an ExecutionException, which fails
        // the test.
        return result.get()
    }

    @After
    fun stop() {
        server.stop()
        database.close()
    }

    @Test
    fun uploadWorkersPutTheTimersAndMoodsOnTheServer() = runBlocking {
        val dao = database.dao
        // Whole seconds, so the epoch-second strings expected from the server describe the same
        // instant as the local rows and the getMoodsAt(now) lookup.
        val now = OffsetDateTime.now().withNano(0)
        val timerId = dao.insertTimer(TimerData(0L, "Exam", now, null, 9, 0, 3L, "style3", -1, null, true, false))
        // requireSync true marks the mood as waiting for upload.
        dao.insertMood(MoodData(content = "sunny", date = now, imageId = 2L, imageUrl = "u", mood = "happy",
            serverId = null, requireSync = true))

        // Both upload workers are run with the default input.
        assertEquals(ListenableWorker.Result.success(), run(UploadTimerWorker::class.java))
        assertEquals(ListenableWorker.Result.success(), run(UploadMoodWorker::class.java))

        // single fails unless exactly one timer record was created.
        val timer = server.records("timer").values.single()
        // The test expects goalDay to be the timer's date in epoch seconds and textColor to be
        // white.
        assertEquals(listOf("Exam", "${now.toEpochSecond()}", "white"), listOf(timer["title"], timer["goalDay"], timer["textColor"]))
        // The countdownId the server assigned must be written back as the local serverId, and the
        // pending flag must be cleared.
        assertEquals(timer["countdownId"], dao.getTimer(timerId)!!.serverId)
        assertFalse(dao.getTimer(timerId)!!.requireSync)
        val mood = server.records("mood").values.single()
        assertEquals(listOf("happy", "sunny", "${now.toEpochSecond()}"), listOf(mood["moodName"], mood["content"], mood["date"]))
        // getMoodsAt(now) must return exactly one mood, and that mood must carry the server's
        // moodId.
        assertEquals(listOf(mood["moodId"]), dao.getMoodsAt(now).map { it.serverId })
    }

    @Test
    fun diaryWorkerBringsTheServerDiaryDownAndPutsTheLocalOnesUp() {
        // The %s in the article template is filled with a marker text, which later shows whose
        // article a file holds.
        val article = """{"layers":[{"layer_type":"text","frameDetail":{"bgImage":"","textAreaList":[],"type":1},"contents":["%s"],"customAreas":[]}]}"""
        // Server diary 5 points at a JSON whose metadata id is 500, so the download is expected
        // under diaries/500.
        server.files["uploads/3/5.json"] = """{"metaData":{"id":500,"createTime":1,"updateTime":2,"charCount":6},"article":${article.format("remote")}}""".toByteArray()
        server.files["uploads/3/5.jpg"] = byteArrayOf(1, 2)
        server.records("diary")[5L] = mutableMapOf("noteId" to 5, "notePreview" to server.baseUrl + "files/uploads/3/5.jpg",
            "noteUrl" to server.baseUrl + "files/uploads/3/5.json")
        // Diary 78, on the server as 6, was moved from the category on the server as 11 to the one as 12.
        for ((local, serverId, linked) in listOf(Triple(20, 11L, listOf(6L)), Triple(21, 12L, emptyList()))) {
            // Server category 11 links diary 6, and server category 12 links nothing.
            server.records("category")[serverId] = mutableMapOf("diaryId" to serverId, "diaryName" to "c$serverId", "type" to 1L,
                "cover" to "", "coverId" to 4, "coverCategoryId" to 2, "color" to "#FF336699", "noteIdList" to linked.toMutableList())
            File(app.filesDir, "categories/$local").mkdirs()
            // Both local configs are flagged with requireSyncDiaries, and only local category 21
            // lists diary 78.
            File(app.filesDir, "categories/$local/config.json").writeText("""{"name":"c$serverId","diaries":[${if (local == 21) 78 else ""}],
                "coverId":4,"coverCategoryId":2,"coverImageUrl":"","color":0,"serverId":$serverId,"requireSyncDiaries":true}""")
        }
        // Two local diaries, each uploaded under a key of its own.
        val locals = listOf(77, 78).map { id ->
            File(app.filesDir, "diaries/$id").apply {
                mkdirs()
                // Both diaries are waiting for upload. Diary 78 also has serverId 6, categoryId 21
                // and requireSyncCategoryId, while diary 77 has no serverId yet.
                File(this, "meta_data.json").writeText("""{"id":$id,"createTime":1,"updateTime":3,"charCount":5,"requireSync":true""" +
                    if (id == 78) ""","serverId":6,"categoryId":21,"requireSyncCategoryId":true}""" else "}")
                File(this, "article.json").writeText(article.format("local$id"))
                File(this, "preview.jpg").writeBytes(byteArrayOf(3))
            }
        }
        // Set to true before the run; the run must leave it false.
        preferences.edit().putBoolean("pref_download_before_upload", true).commit()

        assertEquals(ListenableWorker.Result.success(), run(DownloadUploadDiaryWorker::class.java))

        // The server diary arrives under its local id 500 with serverId 5 recorded in its
        // metadata.
        val down = File(app.filesDir, "diaries/500")
        assertTrue(File(down, "article.json").readText().contains("remote"))
        assertTrue(File(down, "meta_data.json").readText().contains("\"serverId\":5"))
        for (local in locals) {
            // After upload, each local diary's serverId leads to its server record. The record's
            // noteUrl names the uploaded JSON, which must contain that diary's own text.
            val serverId = Regex("\"serverId\":(\\d+)").find(File(local, "meta_data.json").readText())!!.groupValues[1].toLong()
            val upJson = String(server.files[(server.records("diary")[serverId]!!["noteUrl"] as String).substringAfter("files/")]!!)
            assertTrue(upJson, upJson.contains("local${local.name}"))
        }
        // The moved diary is linked to its new category only.
        assertEquals(listOf(emptyList(), listOf(6L)), listOf(11L, 12L).map { server.records("category")[it]!!["noteIdList"] })
        // The default true makes a missing key fail the test.
        assertFalse(preferences.getBoolean("pref_download_before_upload", true))
    }

    /** A diary download that fails part-way removes what it brought down, not the diaries already on the device. */
    @Test
    fun aFailedDiaryDownloadKeepsTheDiariesAlreadyOnTheDevice() {
        val article = """{"layers":[{"layer_type":"text","frameDetail":{"bgImage":"","textAreaList":[],"type":1},"contents":["%s"],"customAreas":[]}]}"""
        // Diary 500, on the server as 5, was edited on the device since; the server's diary 6 cannot be fetched.
        server.files["uploads/3/5.json"] = """{"metaData":{"id":500,"createTime":1,"updateTime":2,"charCount":6},"article":${article.format("remote")}}""".toByteArray()
        // Both server diaries point at a JSON file, but only 5.json exists, so fetching diary 6
        // fails.
        for (serverId in listOf(5L, 6L)) {
            server.records("diary")[serverId] = mutableMapOf("noteId" to serverId, "notePreview" to "",
                "noteUrl" to server.baseUrl + "files/uploads/3/$serverId.json")
        }
        // Local diary 500 has a later updateTime (3) than the server copy (2) and is waiting for
        // upload.
        val local = File(app.filesDir, "diaries/500").apply {
            mkdirs()
            File(this, "meta_data.json").writeText("""{"id":500,"createTime":1,"updateTime":3,"charCount":5,"serverId":5,"requireSync":true}""")
            File(this, "article.json").writeText(article.format("local"))
            File(this, "preview.jpg").writeBytes(byteArrayOf(3))
        }
        preferences.edit().putBoolean("pref_download_before_upload", true).commit()

        // The failed download must end in retry, not failure.
        assertEquals(ListenableWorker.Result.retry(), run(DownloadUploadDiaryWorker::class.java))

        // The local text and the pending-upload flag must both survive the rollback.
        assertTrue(File(local, "article.json").readText().contains("local"))
        assertTrue(File(local, "meta_data.json").readText().contains("\"requireSync\":true"))
    }

    @Test
    fun diaryWorkerBringsEachServerCategoryDownOnceWithItsType() {
        // Both categories share one cover file.
        server.files["c.jpg"] = byteArrayOf(1, 2)
        // The two categories get different names, server ids and type values, so each config
        // written locally can be matched to its source.
        for ((id, name, type) in listOf(Triple(11L, "Trips", 1L), Triple(12L, "Recipes", 2L))) {
            server.records("category")[id] = mutableMapOf("diaryId" to id, "diaryName" to name, "type" to type,
                "cover" to server.baseUrl + "files/c.jpg", "coverId" to 4, "coverCategoryId" to 2, "color" to "#FF336699")
        }
        preferences.edit().putBoolean("pref_download_before_upload", true).commit()

        assertEquals(ListenableWorker.Result.success(), run(DownloadUploadDiaryWorker::class.java))

        // Diary categories (type 1) and note categories (type 2) are asked for in their own pass.
        val adapter = com.squareup.moshi.Moshi.Builder().build().adapter(CategoryConfigData::class.java)
        // Every directory under categories must hold a config.json that Moshi can parse as
        // CategoryConfigData.
        val local = File(app.filesDir, "categories").listFiles()!!.map { adapter.fromJson(File(it, "config.json").readText())!! }
        assertEquals(setOf(Triple("Trips", 1, 11L), Triple("Recipes", 2, 12L)), local.map { Triple(it.name, it.type, it.serverId) }.toSet())
        // Exactly two configs must exist, so no category was brought down twice.
        assertEquals(2, local.size)
    }

    @Test
    fun aCategoryKeepsItsServerIdSoARenameUpdatesItAndItsNoteLinksToIt() = runBlocking {
        // A note category with a server cover, saved as the edit-category screen saves it, then uploaded.
        val categories = FileCategoryRepo(app)
        // A 2×2 ARGB bitmap serves as the cover image.
        val bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
        val cover = CategoryCoverEntity(4L, 2L, "", "u", 0)
        categories.saveCategory(30L, 2, "Trips", bitmap, cover, 1, false)
        // The first run must create the category on the server.
        assertEquals(ListenableWorker.Result.success(), run(DownloadUploadDiaryWorker::class.java))
        // single requires exactly one category record.
        val serverId = server.records("category").keys.single()
        val config = File(app.filesDir, "categories/30/config.json")
        val adapter = com.squareup.moshi.Moshi.Builder().build().adapter(CategoryConfigData::class.java)
        // The server's id is stored back into the local config.json.
        assertEquals(serverId, adapter.fromJson(config.readText())!!.serverId)

        // Renamed, and a note on the server (as 9) filed in it: the same record is updated and the note linked to it.
        File(app.filesDir, "notes/40").mkdirs()
        // Note 40 already has server id 9 and is flagged with requireSyncCategoryId.
        File(app.filesDir, "notes/40/meta_data.json").writeText(
            """{"id":40,"createTime":1,"updateTime":2,"charCount":0,"serverId":9,"requireSyncCategoryId":true}""")
        // Saved again under the same local id 30 with a new name.
        categories.saveCategory(30L, 2, "Walks", bitmap, cover, 1, false)
        categories.addItemToCategory(30L, 40L)
        assertEquals(ListenableWorker.Result.success(), run(DownloadUploadDiaryWorker::class.java))
        // There is still one record, now named Walks, so the rename updated the existing record
        // rather than adding one.
        assertEquals(listOf("Walks"), server.records("category").values.map { it["diaryName"] })
        // Note links are read from notebookIdList, not from the noteIdList that the diary test
        // reads.
        assertEquals(listOf(9L), server.records("category")[serverId]!!["notebookIdList"])
    }

    @Test
    fun deleteWorkersRemoveTheirRecordOnTheServer() {
        // Each entry names a worker, the input key that holds its server id, and the kind of
        // record it deletes.
        val jobs = listOf(
            Triple(DeleteNoteWorker::class.java, "note_server_id", "note"),
            Triple(DeleteDiaryWorker::class.java, "diary_server_id", "diary"),
            Triple(DeleteCategoryWorker::class.java, "server_id", "category"),
            Triple(DeleteTimerWorker::class.java, "server_id", "timer"),
            Triple(DeleteMoodWorker::class.java, "server_id", "mood"),
        )
        // Each kind starts with records 7 and 8, and deleting 7 must leave only 8.
        for ((worker, key, kind) in jobs) {
            server.records(kind)[7L] = mutableMapOf("id" to 7)
            server.records(kind)[8L] = mutableMapOf("id" to 8)

            assertEquals(ListenableWorker.Result.success(), run(worker, key, 7L))
            // kind serves as the assertion message, so a failure names the record kind involved.
            assertEquals(kind, setOf(8L), server.records(kind).keys)
        }
    }

    @Test
    fun pinTimerWorkerPinsTheTimerOnTheServer() {
        // Timer 3 starts out pinned and timer 4 does not.
        server.records("timer")[3L] = mutableMapOf("id" to 3, "pinned" to true)
        server.records("timer")[4L] = mutableMapOf("id" to 4)

        assertEquals(ListenableWorker.Result.success(), run(PinTimerWorker::class.java, "server_id", 4L))
        assertEquals(true, server.records("timer")[4L]!!["pinned"])
        // Pinning timer 4 must also clear the pin on timer 3.
        assertEquals(false, server.records("timer")[3L]!!["pinned"])
    }

    @Test
    fun withoutSubscriptionTheWorkFailsAndCloudBackupIsSwitchedOff() {
        preferences.edit().putBoolean("pref_cloud_backup", true).commit()
        server.records("note")[7L] = mutableMapOf("id" to 7)
        // From here on, the hijacker provider yields a request that answers isSubscribed with
        // false.
        subscribed = false

        // Without a subscription the result is failure, not retry, and the record on the server is
        // left in place.
        assertEquals(ListenableWorker.Result.failure(), run(DeleteNoteWorker::class.java, "note_server_id", 7L))
        // The default true makes a missing key fail the test, so the worker must have written
        // false.
        assertFalse(preferences.getBoolean("pref_cloud_backup", true))
        assertTrue(7L in server.records("note"))
    }

    @Test
    fun aServerErrorAsksForARetry() {
        // No timer 99 was seeded on the server, and the error answer must lead to retry rather
        // than failure.
        assertEquals(ListenableWorker.Result.retry(), run(PinTimerWorker::class.java, "server_id", 99L))
    }
}
