/*
 * Builds HomeViewModel through ViewModelModule over a diary repository, a note cache and a
 * category repository that keep their data in app files and preferences. The tests save diaries,
 * notes and categories directly through those repositories, then check what the metaData and
 * categories LiveData list. The second test also reorders categories through the view model and
 * checks that a new diary appears after invalidateCache.
 */
package com.dornenex.toxx.presentation.di

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RectF
import android.os.Looper
import android.text.Layout
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import com.dornenex.toxx.data.appRetrofit
import com.dornenex.toxx.data.repositories.RepositoryModule
import dagger.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.dornenex.toxx.presentation.home.HomeViewModel
import unnamed.Article
import unnamed.CategoryCoverEntity
import unnamed.CategoryEntity
import unnamed.CloudSyncScheduler
import unnamed.Diary
import unnamed.EditOperation
import unnamed.ExceptionTransformer
import unnamed.GetProState
import unnamed.NoteBackground
import unnamed.NoteContent
import unnamed.NoteLayer
import unnamed.NoteTextFontEntity
import unnamed.Outcome
import unnamed.PreferenceUtils
import unnamed.ProductInfo
import unnamed.SaveCategoryUseCase
import unnamed.UserRepositoryImpl

/** The home screen's view model as ViewModelModule builds it, over the stored diaries, notes and categories. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val preferences = PreferenceUtils.getPreferences(app)
    /**
     * The transformer returns each exception exactly as it was given.
     */
    private val transformer = ExceptionTransformer { it }
    private val categories = RepositoryModule.provideCategoryRepository(app)
    private val diaries = RepositoryModule.provideDiaryRepository(app, preferences,
        RepositoryModule.provideArticleMapper(app), RepositoryModule.provideDiaryMetaDataMapper(),
        Lazy { RepositoryModule.provideCharCountCalculator() })
    private val notes = RepositoryModule.provideNoteCache(app, preferences, Lazy { null })
    /**
     * One small bitmap serves as the image for every diary, note and category saved here.
     */
    private val image = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)

    @Suppress("UNCHECKED_CAST")
    private fun <T> LiveData<*>.loaded(until: (T) -> Boolean = { true }): T {
        observeForever { }
        repeat(400) {
            (value as? Outcome.Success<*, *>)?.let { if (until(it.result as T)) return it.result as T }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        throw AssertionError("not loaded: $value")
    }

    private fun viewModel() = ViewModelModule.homeViewModel(
        GetProState(UserRepositoryImpl(app, appRetrofit(app, preferences), preferences)), Dispatchers.IO, transformer,
        diaries, notes, RepositoryModule.provideGetAllCategories(Dispatchers.IO, transformer, categories),
        RepositoryModule.provideChangeCategoryOrder(Dispatchers.IO, categories)) as HomeViewModel

    /**
     * Saves through the provided SaveCategoryUseCase, giving every category the same bitmap and
     * red cover.
     */
    private fun saveCategory(id: Long, type: Int, name: String) = runBlocking {
        RepositoryModule.provideSaveCategory(Dispatchers.IO, transformer, categories, CloudSyncScheduler(app, preferences))
            .invoke(SaveCategoryUseCase.Params(id, type, name, image, CategoryCoverEntity(3L, 2L, "u", "u", Color.RED)))
    }

    @Test
    fun theStoredDiariesThenNotesAndTheCategoriesAreListed() = runBlocking {
        val diary = diaries.saveDiary(Article(emptyList()), image, -1L, 0L).diary
        val content = NoteContent(NoteBackground(1L, EditOperation.EmptyOp, "", null, ProductInfo.DEFAULT),
            listOf(NoteLayer.NoteTextLayer("hi", RectF(0f, 0f, 1f, 1f), NoteTextFontEntity(2L, "", "", ProductInfo.DEFAULT),
                Color.BLACK, 14, 0f, 1f, Layout.Alignment.ALIGN_NORMAL, false, 0f, 0)), 1)
        notes.saveNewNote(content, image, -1L)
        val note = notes.loadAllNotes().single()
        saveCategory(5L, 2, "notes")

        val viewModel = viewModel()

        // metaData lists the note together with the diaries, after the diary, under the id that
        // the note cache gave it.
        assertEquals(listOf(diary.id, note.id), viewModel.metaData.loaded<List<Diary>>().map { it.id })
        assertEquals(listOf("notes" to 2), viewModel.categories.loaded<List<CategoryEntity>>().map { it.name to it.type })
    }

    @Test
    fun aDragsOrdersAreStoredAndReloadedAndAnInvalidatedCacheListsANewDiary() {
        saveCategory(1L, 1, "a")
        saveCategory(2L, 1, "b")
        val viewModel = viewModel()
        viewModel.metaData.loaded<List<Diary>>()
        viewModel.categories.loaded<List<CategoryEntity>>()

        // Category 1 gets order 1 and category 2 gets order 0, which swaps them the way a drag
        // would.
        viewModel.updateCategoryOrders(listOf(Pair(1L, 1), Pair(2L, 0)))
        val diary = runBlocking { diaries.saveDiary(Article(emptyList()), image, -1L, 0L).diary }
        // The diary is saved after the first load, and invalidateCache is what makes metaData
        // reload and list it.
        viewModel.invalidateCache()

        assertEquals(listOf(diary.id), viewModel.metaData.loaded<List<Diary>> { it.isNotEmpty() }.map { it.id })
        // The wait ends only when category 2 shows order 0, since the order change may reach the
        // list after an earlier value.
        val reloaded = viewModel.categories.loaded<List<CategoryEntity>> { it.any { c -> c.id == 2L && c.order == 0 } }
        assertEquals(mapOf("a" to 1, "b" to 0), reloaded.associate { it.name to it.order })
    }
}
