/*
 * Runs the category cover repository against a local test server and an ephemeral database under
 * Robolectric. The first test calls fetchItems directly and checks three things: the cover it
 * returns, the number of cached rows and the paging flag in shared preferences. The second test
 * makes the first fetch race against the work the paged list starts when its first load is empty.
 * To do this, it keeps the repository's only io thread parked on latches. The empty load's work
 * then queues behind a page that fetchItems has already stored.
 */
package com.dornenex.toxx.data

import android.app.Application
import android.content.Context
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import com.dornenex.toxx.app.list.idleUntil
import com.dornenex.toxx.data.db.DatabaseModule
import com.dornenex.toxx.data.repositories.RepositoryModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.CategoryCoverEntity
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CategoryCoverRepoImplTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own server, and stop
     * releases it afterwards.
     */
    private val server = startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun theFirstPageIsFetchedIntoTheCacheBehindThePlaceholder() = runBlocking(Dispatchers.IO) {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val preferences = app.getSharedPreferences("test", Context.MODE_PRIVATE)
        val database = DatabaseModule.provideEphemeralDatabase(app)
        val repo = RepositoryModule.provideCategoryCoverRepository(
            Dispatchers.IO, { it }, appRetrofit(app, preferences), preferences, database)

        val cover = repo.fetchItems() as CategoryCoverEntity

        // The three fields are compared as one list, so a failure shows every mismatch. The colour
        // is widened to Long so it can sit in the same list as the ids.
        assertEquals(listOf(11L, 1L, Color.parseColor("#FFCC00").toLong()), listOf(cover.coverId, cover.categoryId, cover.color.toLong()))
        // The placeholder row and the server's two categories; a short page is the last one.
        assertEquals(3, database.categoryStickerDao().countCategoryCovers())
        // The default is true, so the assertion fails if the flag was never written.
        assertFalse(preferences.getBoolean("boundary_has_more_category_cover_category", true))
        database.close()
    }

    @Test
    fun aPageStoredBeforeTheEmptyListsNukeIsFetchedAgainAfterIt() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val preferences = app.getSharedPreferences("test", Context.MODE_PRIVATE)
        val database = DatabaseModule.provideEphemeralDatabase(app)
        // A single thread lets the test park it on a latch and so decide when the repository's io
        // work may run.
        val io = Executors.newSingleThreadExecutor()
        val repo = RepositoryModule.provideCategoryCoverRepository(
            io.asCoroutineDispatcher(), { it }, appRetrofit(app, preferences), preferences, database)
        val scope = CoroutineScope(Job())
        // Queues a task that blocks the io thread until held is counted down.
        var held = CountDownLatch(1).also { io.execute { it.await() } }
        repo.observeItems(scope).pagedList.observeForever {}
        // io runs only between idles of the main looper until the empty first load launches its nuke and request;
        // these then wait on the held io thread while fetchItems stores the page.
        idleUntil {
            // While the scope has no child yet, each round does three things: it releases the io
            // thread, waits on an empty submit until the queued tasks have run, and parks the
            // thread again on a fresh latch. The also block yields false, so the condition fails
            // for that round.
            scope.coroutineContext.job.children.any() || false.also {
                held.countDown()
                io.submit {}.get()
                held = CountDownLatch(1).also { latch -> io.execute { latch.await() } }
            }
        }
        // Stores the page while the launched work is still held back.
        runBlocking(Dispatchers.IO) { repo.fetchItems() }
        // The queued work may run only now, after the page is stored.
        held.countDown()
        // Joins the children launched in the scope, so the count below sees what they wrote.
        runBlocking { scope.coroutineContext.job.children.toList().joinAll() }

        // Three rows again show that the page was fetched anew after the empty-list clear removed
        // it.
        assertEquals(3, runBlocking(Dispatchers.IO) { database.categoryStickerDao().countCategoryCovers() })
        database.close()
        io.shutdown()
    }
}
