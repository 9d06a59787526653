/*
 * Builds WorkViewModel through ViewModelModule.workViewModel, wiring in RepositoryModule
 * repositories, use cases and a CloudSyncScheduler over ServerBackedTest's io, retrofit,
 * preferences and databases. Each model lives in its own ViewModelStore. WorkManager is set up
 * with an executor that drops every task, so queued uploads can be counted but never run, and
 * cloud backup is switched on so that saves do queue them. The tests select served categories and
 * frames, save and reload diaries, fetch font archives and keep history stickers. Helpers serve
 * zip archives named by their MD5 and run suspending calls while the main looper is idled. After
 * each test the stores are cleared and all work is cancelled and pruned.
 */
package com.dornenex.toxx.presentation.di

import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.dornenex.toxx.app.ads.AdsManagerImpl
import com.dornenex.toxx.data.repositories.RepositoryModule
import dagger.Lazy
import java.io.ByteArrayOutputStream
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.Executor
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.Article
import unnamed.CloudSyncScheduler
import unnamed.ConfigRepoImpl
import unnamed.CreateDiaryUseCase
import unnamed.DataResult
import unnamed.DiaryBundle
import unnamed.FrameDetail
import unnamed.GetBonusScreen
import unnamed.GetUser
import unnamed.HomeAdMapper
import unnamed.LaunchPageMapper
import unnamed.Outcome
import unnamed.PostBonusTask
import unnamed.RefreshUserProperty
import unnamed.StickerCategory
import unnamed.TryToRefreshUserProperty
import unnamed.UpdateDiaryUseCase
import unnamed.UpdateProState
import unnamed.UserAdMapper
import unnamed.WorkViewModel
import unnamed.invoke

/** The work (template diary) editor's view model as ViewModelModule builds it, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorkViewModelTest : ServerBackedTest() {
    /**
     * The lambda returns each exception as it receives it, so failures surface unchanged.
     */
    private val transformer = unnamed.ExceptionTransformer { it }
    private val frames = RepositoryModule.provideFrameRepository(io, transformer, app, retrofit, preferences, database) { null }
    private val stickers = RepositoryModule.provideStickerRepository(app, io, transformer, retrofit, preferences, database,
        { eternal }, { null }) { AdsManagerImpl() }
    /**
     * Kept as a field so that tests can also read and write diaries on disk directly, bypassing
     * the view model.
     */
    private val diaries = RepositoryModule.provideDiaryRepository(app, preferences,
        RepositoryModule.provideArticleMapper(app), RepositoryModule.provideDiaryMetaDataMapper(),
        Lazy { RepositoryModule.provideCharCountCalculator() })
    private val categories = RepositoryModule.provideCategoryRepository(app)
    private val sync = CloudSyncScheduler(app, preferences)
    /**
     * The same bonus repository goes to the model, to PostBonusTask and to GetBonusScreen.
     */
    private val bonus = RepositoryModule.provideBonusRepository(app, io, retrofit, database, preferences)

    init {
        // Queued work stays queued: nothing runs it here.
        WorkManagerImpl.setDelegate(null)
        // An Executor with an empty body discards every runnable, so workers are recorded but
        // never executed.
        WorkManager.initialize(app, Configuration.Builder().setExecutor(Executor { }).build())
        // With cloud backup on, saving a diary queues the upload_diaries work that one test
        // counts.
        preferences.edit { putBoolean("pref_cloud_backup", true) }
    }

    /**
     * Every call makes a fresh model and fresh use cases over the same repositories, so a second
     * model sees what the first one stored.
     */
    private fun newViewModel() = ViewModelModule.workViewModel(io, transformer, GetUser(users),
        UpdateProState(io, transformer, users, tokens), frames, stickers, diaries, sync,
        RepositoryModule.provideCreateDiary(io, transformer, diaries, categories, sync),
        RepositoryModule.provideCategoryCoverRepository(io, transformer, retrofit, preferences, database),
        RepositoryModule.provideCategoryStickerRepository(io, app, transformer, retrofit, preferences, database, eternal),
        RepositoryModule.provideTimerStyleRepository(io, app, transformer, retrofit, preferences, database, { null }, tokens),
        RepositoryModule.provideExplorerRepository(io, retrofit, preferences, database),
        RepositoryModule.provideMoodRepository(eternal, io, transformer, retrofit, database, preferences),
        RepositoryModule.provideNoteResourcesRepository(io, retrofit, database, preferences, { null }) { null }, bonus,
        ConfigRepoImpl(preferences, retrofit, LaunchPageMapper(), HomeAdMapper(), UserAdMapper()), tokens,
        PostBonusTask(io, GetBonusScreen(io, bonus, preferences), bonus,
            TryToRefreshUserProperty(io, users, RefreshUserProperty(io, users, tokens)))
    ) as WorkViewModel

    /**
     * Holds every store made by stored, so that stop can clear them all.
     */
    private val stores = ArrayList<ViewModelStore>()

    /** Each view model in a store of its own; the stores are cleared at the end, which ends the view models' work. */
    private fun stored(viewModel: ViewModel) = ViewModelProvider(ViewModelStore().also { stores += it },
        object : ViewModelProvider.Factory {
            // Whatever class is asked for, the factory returns the instance it was given.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModel as T
        })[WorkViewModel::class.java]

    /**
     * Properties and init blocks run in declaration order, so WorkManager is already initialized
     * when this model is built.
     */
    private val viewModel = stored(newViewModel())

    @After
    fun stop() {
        stores.forEach { it.clear() }
        // Cancel first and then prune, so no queued, cancelled or finished records carry into the
        // next test; result.get() blocks until each operation completes.
        WorkManager.getInstance(app).run { cancelAllWork().result.get(); pruneWork().result.get() }
        WorkManagerImpl.setDelegate(null)
    }

    /** A suspending call run off the main thread while the main looper keeps going (the call may post to it). */
    private fun <T> called(block: suspend () -> T): T {
        // Running on Dispatchers.IO keeps the main thread free to idle its looper while the call
        // waits for posts to run.
        val call = CoroutineScope(Dispatchers.IO).async { block() }
        // Up to 800 rounds of idling and a 5 ms sleep, which is at least 4 s before giving up.
        repeat(800) {
            // Awaiting a completed Deferred returns its value at once, or rethrows the call's
            // exception.
            if (call.isCompleted) return runBlocking { call.await() }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        throw AssertionError("call not done")
    }

    /** An archive of [entries] on the server, named by its MD5 as the app checks it. */
    private fun servedArchive(vararg entries: Pair<String, ByteArray>): String {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            entries.forEach { (name, bytes) ->
                zip.putNextEntry(ZipEntry(name))
                zip.write(bytes)
            }
        }
        // "%02x" keeps leading zeros, so a byte 0x0a becomes "0a" and the name is always 32
        // lowercase hex digits.
        val md5 = MessageDigest.getInstance("MD5").digest(out.toByteArray()).joinToString("") { "%02x".format(it) }
        // The file is stored under archives/…, while the returned URL adds "files/" after the base
        // URL.
        server.files["archives/$md5.zip"] = out.toByteArray()
        return server.baseUrl + "files/archives/$md5.zip"
    }

    /** A frame archive: its config JSON and its background. */
    private fun servedFrameArchive() = servedArchive(
        "frame.json" to """{"bgImage":"bg.png","textAreaList":[]}""".toByteArray(), "bg.png" to byteArrayOf(1, 2, 3))

    /**
     * Frame archives are unpacked here; one test deletes the folder to force a second download.
     */
    private val framesFolder get() = File(app.filesDir, "frames")

    /**
     * Picks the first served category, waits for its frames, then selects the first listed entry
     * with every item's downloadUrl pointed at a freshly served archive, and returns the detail
     * once loading succeeds.
     */
    private fun frameDetail(): FrameDetail {
        val url = servedFrameArchive()
        viewModel.selectCategory(viewModel.frameCategorySource.pagedList.awaited { it.isNotEmpty() }.first()!!)
        val listed = viewModel.frameSourceState.awaited { it.isNotEmpty() }.first()
        viewModel.selectFrame(listed.copy(items = listed.items.map { it.copy(downloadUrl = url) }))
        return (viewModel.frameDetailResult.awaited { it is Outcome.Success } as Outcome.Success).result
    }

    /**
     * reified lets `is P` tell a create result from an update result on the same userProState
     * stream.
     */
    private inline fun <reified P> saved(): DiaryBundle =
        (viewModel.userProState.awaited { it is Outcome.Success && it.params is P } as Outcome.Success).result!!

    /**
     * One item: the frame, one text, one null entry and an empty list.
     */
    private fun article(frame: FrameDetail, text: String) = Article(listOf(Article.Item.ItemValue(frame, listOf(text),
        listOf(null), emptyList())))

    private val preview = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)

    @Test
    fun aServedFrameOfAServedCategoryGivesItsDetailFromItsArchive() {
        assertEquals(listOf("Daily", "Travel"), viewModel.frameCategorySource.pagedList.awaited { it.size == 2 }.map { it.name })
        val detail = frameDetail()

        assertEquals(1L, detail.frameId)
        assertTrue(File(detail.imageFilePath).readBytes().contentEquals(byteArrayOf(1, 2, 3)))
        // isLoading is forced to true by hand, so the loop below only ends once refresh clears it.
        viewModel.isLoading = true
        viewModel.frameCategorySource.refresh()
        // Up to 400 rounds of 5 ms, with the looper idled between them.
        repeat(400) { if (viewModel.isLoading) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) } }
        assertFalse(viewModel.isLoading)
    }

    @Test
    fun aNewDiaryIsSavedThenItsUpdateChangesItOnDiskAndQueuesTheUpload() {
        val frame = frameDetail()
        // The last argument ends up as the diary's charCount, as the second save's 6 confirms
        // further down.
        viewModel.saveFrameDetail(article(frame, "first"), preview, 5L)
        val created = saved<CreateDiaryUseCase.Params>()
        // Drops the upload queued by the create, so the count at the end covers only the update.
        WorkManager.getInstance(app).run { cancelAllWork().result.get(); pruneWork().result.get() }

        // With lastUpdateTime set to the created diary's id, the next save is handled as an update
        // of that diary.
        viewModel.lastUpdateTime = created.diary.id
        viewModel.saveFrameDetail(article(frame, "second"), preview, 6L)
        saved<UpdateDiaryUseCase.Params>()

        val onDisk = runBlocking { diaries.loadDiary(created.diary.id) }!!
        assertEquals(listOf("second"), (onDisk.article.items.single() as Article.Item.ItemValue).contents)
        assertEquals(6L, onDisk.diary.charCount)
        // The update queues exactly one unique upload_diaries work.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("upload_diaries").get().size)
    }

    @Test
    fun aSavedDiaryLoadsWithItsArticleAndItsFrameArchiveIsFetchedAgain() {
        val frame = frameDetail()
        val saved = runBlocking { diaries.saveDiary(article(frame, "kept"), preview, -1L, 4L) }
        // With the unpacked frame gone, loading the diary has to fetch the archive again, which
        // the exists check confirms.
        framesFolder.deleteRecursively()

        viewModel.categoryIdTrigger.value = saved.diary.id
        val loaded = viewModel.frameDetailState.awaited { it is Outcome.Success } as Outcome.Success

        assertEquals(listOf("kept"), (loaded.result!!.article.items.single() as Article.Item.ItemValue).contents)
        assertTrue(File(frame.imageFilePath).exists())
        // An unknown id still yields a Success, but with a null result.
        viewModel.categoryIdTrigger.value = 999L
        assertNull((viewModel.frameDetailState.awaited { it is Outcome.Success && it.params == 999L } as Outcome.Success).result)
    }

    @Test
    fun aStickerCategoryComesFromTheServerAndUsedStickersStayInTheDatabase() {
        // Served category 1 holds stickers 11 and 12.
        viewModel.stickerCategoryTrigger.value = 1L
        val category = (viewModel.stickerCategory.awaited { true } as DataResult.Success<StickerCategory?>).data!!
        assertEquals(listOf(11L, 12L), category.stickers.map { it.id })

        runBlocking { viewModel.setHistoryStickers(category.stickers.take(1)) }

        // A fresh model over the same database reads sticker 11 back as a history sticker; the
        // loop waits up to about 2 s for it.
        val next = stored(newViewModel())
        repeat(400) { if (next.historyStickers.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) } }
        assertEquals(listOf(11L), next.historyStickers.map { it.id })
    }

    @Test
    fun aServedFontsFileIsFetchedForItsFont() {
        val fonts = viewModel.fontSource.pagedList.awaited { it.size == 3 }
        assertEquals(listOf("System font", "Round", "Brush"), fonts.map { it.name })
        val url = servedArchive("round.ttf" to byteArrayOf(7, 7))

        // The second font, "Round", gets its fontUrl pointed at the archive served just above.
        viewModel.fontDetailTrigger.value = fonts[1]!!.copy(fontUrl = url)

        val fetched = viewModel.fontDetailState.awaited { it is Outcome.Success } as Outcome.Success
        assertEquals("Round", fetched.params.name)
        assertTrue(fetched.result.readBytes().contentEquals(byteArrayOf(7, 7)))
        // Loading by the same URL returns the same file that was already fetched.
        assertEquals(fetched.result, called { viewModel.loadFontFile(url) })
        // An empty URL gives null instead of a file.
        assertNull(called { viewModel.loadFontFile("") })
    }

    @Test
    fun theProStateIsAskedAgainAndTheUserStaysNotPro() {
        assertTrue(called { viewModel.getNewestUserProState() })
        // Asking for the newest pro state does not make the served user pro.
        assertFalse(server.pro)
    }

    @Test
    fun clearingTheCacheDropsTheDraftDiary() {
        // Stores a draft under id 7 with an empty article.
        runBlocking { viewModel.saveCacheDiary(unnamed.SaveCacheDiary.Params(7L, Article(emptyList()))) }
        assertEquals(7L, runBlocking { viewModel.getCachedDiaryId() })

        viewModel.clearCache()

        // clearCache finishes asynchronously, so this polls for up to about 2 s.
        repeat(400) { if (runBlocking { viewModel.hasCacheDiary() }) Thread.sleep(5) }
        assertFalse(runBlocking { viewModel.hasCacheDiary() })
    }
}
