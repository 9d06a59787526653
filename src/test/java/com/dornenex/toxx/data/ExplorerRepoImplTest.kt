/*
 * Checks that the explorer repository keeps the day's sentence, the answer and the entries in the
 * ephemeral database after a first fetch from the server. The server is stopped halfway through
 * the test. Every later read that succeeds must therefore come from the cache, and the opened mark
 * from markAnswerOpened must be stored there too.
 */
package com.dornenex.toxx.data

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.dornenex.toxx.data.db.DatabaseModule
import com.dornenex.toxx.data.repositories.RepositoryModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.DataResult
import unnamed.ExplorerAnswer
import unnamed.ExplorerEverydayEntity

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExplorerRepoImplTest {

    @Test
    fun theDaysSentenceAndAnswerAreKeptAndTheAnswerCanBeAskedAgain() = runBlocking(Dispatchers.IO) {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val preferences = app.getSharedPreferences("test", Context.MODE_PRIVATE)
        val server = startServer()
        val database = DatabaseModule.provideEphemeralDatabase(app)
        val repo = RepositoryModule.provideExplorerRepository(Dispatchers.IO, appRetrofit(app, preferences), preferences, database)

        val everyday = repo.getEveryday()
        val answer = (repo.getAnswer(false) as DataResult.Success).data
        // Entry ids 1 and 3, fetched while the server was still up.
        assertEquals(listOf(1L, 3L), repo.getEntries().map { it.entryId })
        // From here on, every success below can only be served from the cache.
        server.stop()
        repo.markAnswerOpened()

        assertEquals(ExplorerEverydayEntity("", "Every day is a page."), everyday)
        assertEquals(everyday, repo.getEveryday())
        // The answer keeps its content and now carries the opened mark set after the server
        // stopped.
        assertEquals(ExplorerAnswer(answer.content, true), (repo.getAnswer(false) as DataResult.Success).data)
        // The two entries fetched before the stop are still there.
        assertEquals(2, repo.getEntries().size)
        // A refresh asks the server, which is gone.
        assertTrue(repo.getAnswer(true) is DataResult.Failure)
        database.close()
    }
}
