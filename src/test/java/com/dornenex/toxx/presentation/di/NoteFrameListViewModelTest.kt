/*
 * Checks the note frame list view model that ViewModelModule builds, with a note resources
 * repository that talks to the server replacement from ServerBackedTest. A test waits for the
 * category list, selects the one category and waits for its two frames, whose ProductInfo carries
 * the lock as its first field. One test unlocks a frame and then builds a second view model over
 * the same database and preferences to see the unlock persist. Another writes 35 categories
 * straight into the database and expects all of them listed in order.
 */
package com.dornenex.toxx.presentation.di

import android.app.Application
import com.dornenex.toxx.data.repositories.RepositoryModule
import com.dornenex.toxx.data.data.NoteFrameCategoryData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ProductInfo
import unnamed.TimerListViewModel2
import unnamed.unlockFrame

/** The note frame list's view model as ViewModelModule builds it, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NoteFrameListViewModelTest : ServerBackedTest() {
    /**
     * Builds a fresh view model over a new repository on each call, and both trailing lambdas
     * return null.
     */
    private fun frameList() = ViewModelModule.noteFrameListViewModel(RepositoryModule.provideNoteResourcesRepository(
        Dispatchers.IO, retrofit, database, preferences, { null }) { null }) as TimerListViewModel2
    private val viewModel = frameList()

    @Test
    fun theSelectedCategoryListsTheServersNoteFramesWithTheirLocks() {
        // The server replacement offers exactly one category, named Simple.
        val category = viewModel.timers.awaited { it.isNotEmpty() }.single()
        assertEquals("Simple", category.name)

        viewModel.selectedFrame.value = category
        // Selecting the category loads its two frames: Line comes unlocked, and Dots comes locked
        // with its second ProductInfo field set too.
        val frames = viewModel.selectedResult.awaited { it.size == 2 }
        assertEquals(listOf(1L, 2L), frames.map { it!!.id })
        assertEquals(listOf("Line", "Dots"), frames.map { it!!.name })
        assertEquals(listOf(ProductInfo(false, false), ProductInfo(true, true)), frames.map { it!!.product })
    }

    @Test
    fun aFrameUnlockedByAnAdStaysUnlockedInTheNextListing() {
        viewModel.selectedFrame.value = viewModel.timers.awaited { it.isNotEmpty() }.single()
        val dots = viewModel.selectedResult.awaited { it.size == 2 }[1]!!
        // unlockFrame unlocks Dots, and the second view model built below then reads both frames
        // as unlocked.
        runBlocking { unlockFrame(viewModel, dots) }

        val again = frameList()
        again.selectedFrame.value = again.timers.awaited { it.isNotEmpty() }.single()
        assertEquals(listOf(false, false), again.selectedResult.awaited { it.size == 2 }.map { it!!.product.locked })
    }

    @Test
    fun everyCachedCategoryIsListedBeyondTheFirstLoadedPages() {
        // Writes 35 categories straight into the session table, and a new list must show every id
        // from 1 to 35 in order.
        runBlocking { database.sessionDao().upsertNoteFrameCategories((1L..35L).map { NoteFrameCategoryData(categoryId = it, categoryName = "C$it") }) }
        assertEquals((1L..35L).toList(), frameList().timers.awaited { it.size >= 35 }.map { it.id })
    }
}
