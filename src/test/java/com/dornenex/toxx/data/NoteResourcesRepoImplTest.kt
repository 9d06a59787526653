/*
 * Tests the note resources repository, which pages note backgrounds and brushes from the test
 * server into the ephemeral database and keeps paging flags in shared preferences. A local
 * idleUntil polls the main looper until a condition holds, so the paged lists can load.
 * invalidateCache must clear both tables and every flag starting with boundary_has_more_note.
 */
package com.dornenex.toxx.data

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dornenex.toxx.data.db.DatabaseModule
import com.dornenex.toxx.data.repositories.RepositoryModule
import dagger.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.ImageSource

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NoteResourcesRepoImplTest {
    private val server = startServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val preferences = app.getSharedPreferences("test", Context.MODE_PRIVATE)
    private val database = DatabaseModule.provideEphemeralDatabase(app)
    private val repo = RepositoryModule.provideNoteResourcesRepository(
        Dispatchers.IO, appRetrofit(app, preferences), database, preferences, Lazy { null }, Lazy { null })

    @After
    fun stop() {
        server.stop()
        database.close()
    }

    /**
     * Polls up to 100 times, 50 ms apart, and gives up silently after about five seconds; the
     * assertions that follow then report what did load.
     */
    private fun idleUntil(done: () -> Boolean) {
        var tries = 0
        while (!done() && tries++ < 100) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun aCategorysBackgroundsAreFetchedIntoTheCacheAndListed() {
        val backgrounds = repo.getNoteBackgrounds(CoroutineScope(Dispatchers.IO), 1L).pagedList
        backgrounds.observeForever { }
        // Waits on the list size rather than a flag, because the assertions read the list itself.
        idleUntil { backgrounds.value?.size == 2 }

        assertEquals(listOf(11L to "Plain", 12L to "Lines"), backgrounds.value!!.map { it.id to it.name })
        // The first background has no URL image and is unlocked. The second has a URL image and is
        // locked.
        assertEquals(listOf(false, true), backgrounds.value!!.map { it.image is ImageSource.UrlImage })
        assertEquals(listOf(false, true), backgrounds.value!!.map { it.product.locked })
        // Two of a page of 20: the last page of category 1.
        assertFalse(preferences.getBoolean("boundary_has_more_note_backgrounds_1", true))
    }

    @Test
    fun invalidateCacheEmptiesTheListsTheirItemsAndTheirPagingFlags() {
        repo.getNoteBrushCategories(CoroutineScope(Dispatchers.IO)).pagedList.observeForever { }
        repo.getNoteBrushes(CoroutineScope(Dispatchers.IO), 1L).pagedList.observeForever { }
        val dao = database.sessionDao()
        // Both flags must be written before counting, so both first pages have been stored.
        idleUntil { preferences.contains("boundary_has_more_note_brush_categories") && preferences.contains("boundary_has_more_note_brushes_1") }
        // One category row and two brushes in category 1.
        assertEquals(listOf(1, 2), runBlocking { listOf(dao.countNoteBrushCategoryRows(), dao.countNoteBrushesByCategory(1L)) })

        runBlocking { repo.invalidateCache() }

        // The brushes go with their categories, so their lock states are fetched again.
        assertEquals(listOf(0, 0), runBlocking { listOf(dao.countNoteBrushCategoryRows(), dao.countNoteBrushesByCategory(1L)) })
        // Checks keys by prefix, so flags for any category are covered.
        assertFalse(preferences.all.keys.any { it.startsWith("boundary_has_more_note") })
    }
}
