/*
 * Checks the note editor view model that ViewModelModule builds, wired with the server
 * replacement's repositories, the on-disk note store, the category repository and a cloud sync
 * scheduler. The listed helper waits for a paged list to load by idling the main looper, and it
 * backs the tests of the editor's category and colour lists. The note tests go through the note
 * store directly. They cache a draft under lastEditTime and open saved, drafted and missing notes
 * with withNoteId. They also save a note into a category with WorkManager set up so queued uploads
 * never run. The WorkManager singleton is cleared after every test.
 */
package com.dornenex.toxx.presentation.di

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RectF
import android.os.Looper
import android.text.Layout
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.dornenex.toxx.data.repositories.RepositoryModule
import java.io.File
import java.util.concurrent.Executor
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.CategoryCoverEntity
import unnamed.CloudSyncScheduler
import unnamed.DataResult
import unnamed.EditOperation
import unnamed.GetBonusScreen
import unnamed.GetUser
import unnamed.NoteBackground
import unnamed.NoteContent
import unnamed.NoteLayer
import unnamed.NoteTextFontEntity
import unnamed.NoteViewModel
import unnamed.PostBonusTask
import unnamed.ProductInfo
import unnamed.RefreshUserProperty
import unnamed.SaveCategoryUseCase
import unnamed.TryToRefreshUserProperty
import unnamed.UpdateProState
import unnamed.cacheNote
import unnamed.saveNote
import unnamed.withNoteId

/** The note editor's view model as ViewModelModule builds it, against the server replacement and the notes on disk. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NoteViewModelTest : ServerBackedTest() {
    /**
     * Shared by the view model and by the bonus task chain built below.
     */
    private val bonus = RepositoryModule.provideBonusRepository(app, io, retrofit, database, preferences)
    /**
     * The note store, which the tests also read directly to check what the view model wrote.
     */
    private val notes = RepositoryModule.provideNoteCache(app, preferences, { null })
    private val categories = RepositoryModule.provideCategoryRepository(app)
    private val scheduler = CloudSyncScheduler(app, preferences)
    /**
     * A small image handed to each save as the note's picture.
     */
    private val image = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
    /**
     * One page with one text layer reading hi, and the last argument is the page count read back
     * as content.pages.
     */
    private val content = NoteContent(NoteBackground(1L, EditOperation.EmptyOp, "", null, ProductInfo.DEFAULT),
        listOf(NoteLayer.NoteTextLayer("hi", RectF(0f, 0f, 1f, 1f), NoteTextFontEntity(2L, "", "", ProductInfo.DEFAULT),
            Color.BLACK, 14, 0f, 1f, Layout.Alignment.ALIGN_NORMAL, false, 0f, 0)), 1)

    private val viewModel = ViewModelModule.noteViewModel(app, io, GetUser(users),
        UpdateProState(io, { it }, users, tokens),
        RepositoryModule.provideFrameRepository(io, { it }, app, retrofit, preferences, database, { null }),
        RepositoryModule.provideStickerRepository(app, io, { it }, retrofit, preferences, database,
            Provider { eternal }, { null }, Provider { null }),
        RepositoryModule.provideCategoryCoverRepository(io, { it }, retrofit, preferences, database),
        RepositoryModule.provideCategoryStickerRepository(io, app, { it }, retrofit, preferences, database, eternal),
        RepositoryModule.provideTimerStyleRepository(io, app, { it }, retrofit, preferences, database, { null }, tokens),
        RepositoryModule.provideExplorerRepository(io, retrofit, preferences, database),
        RepositoryModule.provideMoodRepository(eternal, io, { it }, retrofit, database, preferences),
        RepositoryModule.provideNoteResourcesRepository(io, retrofit, database, preferences, { null }, { null }),
        bonus, notes, categories, scheduler,
        PostBonusTask(io, GetBonusScreen(io, bonus, preferences), bonus,
            TryToRefreshUserProperty(io, users, RefreshUserProperty(io, users, tokens)))
    ) as NoteViewModel

    /**
     * Clears the WorkManager singleton after each test so a later initialize starts from nothing.
     */
    @After
    fun stop() {
        WorkManagerImpl.setDelegate(null)
    }

    /**
     * An observer starts the loading, and each round idles the main looper, where Robolectric
     * holds posted work until it is idled. A snapshot is returned once the list is non-empty, and
     * after 400 rounds of 5 ms, about two seconds, the helper fails with the last value.
     */
    private fun <T : Any> LiveData<PagedList<T>>.listed(): List<T> {
        observeForever { }
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            value?.takeIf { it.isNotEmpty() }?.let { return it.toList() }
            Thread.sleep(5)
        }
        throw AssertionError("not loaded: $value")
    }

    @Test
    fun theEditorsBackgroundAndBrushListsAreTheServers() {
        assertEquals(listOf("Paper", "Grid"), viewModel.fontListLazy.listed().map { it.categoryName })
        assertEquals(listOf("Pens"), viewModel.brushesLazy.listed().map { it.categoryName })
        assertEquals(listOf("Simple"), viewModel.shapesLazy.listed().map { it.categoryName })
        assertEquals(listOf(1L), viewModel.fontsLazy.listed().map { it.id })
    }

    @Test
    fun theEditorsColourListsAreTheServers() {
        // Items of bonusLazy and getBrushes hold their colour as a parsed int, while proPlansLazy
        // items keep the hex string.
        assertEquals(listOf(Color.parseColor("#000000"), Color.parseColor("#FF3B30")), viewModel.bonusLazy.listed().map { it.color })
        assertEquals(listOf("#000000", "#007AFF"), viewModel.proPlansLazy.listed().map { it.color })
        assertEquals(listOf(Color.parseColor("#FFCC00")), viewModel.getBrushes().listed().map { it.color })
    }

    @Test
    fun aCachedNoteIsTheDraftUnderTheEditedNotesIdUntilTheCacheIsCleared() {
        // lastEditTime is the id the draft is cached under, so caching at 42 makes the store
        // report 42 and write cache_note/note.json.
        viewModel.lastEditTime = 42L
        runBlocking { viewModel.cacheNote(content) }

        assertEquals(42L, runBlocking { notes.getCachedNoteId() })
        assertTrue(File(app.filesDir, "cache_note/note.json").exists())
        // loadNoteState with id 0 returns the cached draft, here with its single hi layer.
        assertEquals("hi", (runBlocking { notes.loadNoteState(0L) }!!.content.layers.single() as NoteLayer.NoteTextLayer).text)

        // The clear has not finished when clearCache returns, so the looper is idled and the
        // cached id is polled for about a second before it must be null.
        viewModel.clearCache()
        shadowOf(Looper.getMainLooper()).idle()
        repeat(200) { if (runBlocking { notes.getCachedNoteId() } != null) Thread.sleep(5) }
        assertNull(runBlocking { notes.getCachedNoteId() })
    }

    @Test
    fun aSavedNoteOpensAsItWasSavedANewOneFromTheDraftAndAMissingOneSaysSo() = runBlocking {
        // The note goes straight into the store, so the view model only meets it when asked to
        // open it.
        val id = (notes.saveNewNote(content, image, -1L) as DataResult.Success).data.metaData.id
        // Both live values are observed before loading, so they hold what withNoteId publishes.
        val background = viewModel.settingLiveData.also { it.observeForever { } }
        val pages = viewModel.counterLiveData.also { it.observeForever { } }

        // Opening a saved note sets lastEditTime to its id and publishes its background, its page
        // count and its layers.
        withNoteId(viewModel, id)
        assertEquals(id, viewModel.lastEditTime)
        assertEquals(content.background, background.value)
        assertEquals(1, pages.value)
        assertEquals(content.layers, viewModel.pagesLiveData.also { it.observeForever { } }.value!!.content.layers)

        viewModel.lastEditTime = 42L
        viewModel.cacheNote(content)
        viewModel.lastEditTime = 0L
        // Id 0 opens the draft: lastEditTime comes back as the draft's 42, and the view model
        // reports isSplitting.
        withNoteId(viewModel, 0L)
        assertEquals(42L, viewModel.lastEditTime)
        assertTrue(viewModel.isSplitting)

        // Only one note was saved, so id + 1 names none, and the failure arrives as an
        // IllegalStateException event rather than a throw.
        withNoteId(viewModel, id + 1)
        assertTrue(viewModel.errorLiveData.value!!.content is IllegalStateException)
    }

    @Test
    fun aSavedNoteIsCreatedInItsCategoryQueuedForUploadAndUpdatedWhenSavedAgain() = runBlocking {
        WorkManagerImpl.setDelegate(null)
        // Queued work stays queued: nothing runs it here.
        WorkManager.initialize(app, Configuration.Builder().setExecutor(Executor { }).build())
        preferences.edit { putBoolean("pref_cloud_backup", true) }
        // Creates category 5 with a cover, so the saved note has a category to join.
        RepositoryModule.provideSaveCategory(io, { it }, categories, scheduler)
            .invoke(SaveCategoryUseCase.Params(5L, 2, "notes", image, CategoryCoverEntity(3L, 2L, "u", "u", Color.RED)))

        viewModel.categoryId = 5L
        // With categoryId 5, this save creates a note, writes its preview, adds its id to the
        // category's diaries and queues one upload_diaries work.
        viewModel.saveNote(image, content)

        // saveLiveData already holds the result once saveNote returns, and its metadata carries
        // the new note's id.
        val id = (viewModel.saveLiveData.value!!.content as DataResult.Success).data.metaData.id
        assertTrue(File(app.filesDir, "notes/$id/preview.jpg").exists())
        assertEquals(listOf(id), categories.loadCategory(5L)!!.diaries.toList())
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("upload_diaries").get().size)

        // Saved again once opened (lastEditTime is its id): the same note is updated, not a second one made.
        viewModel.lastEditTime = id
        // Saves a version with 3 pages, after which the store reports 3 for that id and the
        // category still lists only that note.
        viewModel.saveNote(image, NoteContent.copy(content, null, null, 3, 3))
        assertEquals(3, notes.loadNoteState(id)!!.content.pages)
        assertEquals(listOf(id), categories.loadCategory(5L)!!.diaries.toList())
    }
}
