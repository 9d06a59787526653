/*
 * Tests the category sticker repository against the test server, an ephemeral database and an
 * eternal database. All three are created for each test instance and closed after each test. One
 * test loads the first page of categories, clears the cache and loads again. The other stores used
 * stickers and reads them back as history.
 */
package com.dornenex.toxx.data

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.dornenex.toxx.data.db.DatabaseModule
import com.dornenex.toxx.data.repositories.RepositoryModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.RecordEntity
import unnamed.StickerSource

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CategoryStickerRepoImplTest {
    private val server = startServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val preferences = app.getSharedPreferences("test", Context.MODE_PRIVATE)
    private val database = DatabaseModule.provideEphemeralDatabase(app)
    private val eternal = DatabaseModule.provideEternalDatabase(app)
    private val repo = RepositoryModule.provideCategoryStickerRepository(
        Dispatchers.IO, app, { it }, appRetrofit(app, preferences), preferences, database, eternal)

    @After
    fun stop() {
        server.stop()
        database.close()
        eternal.close()
    }

    @Test
    fun theFirstPageComesAfterTheTwoLocalCategoriesAndComesAgainOnceTheCacheIsCleared() = runBlocking(Dispatchers.IO) {
        val dao = database.categoryStickerDao()
        repo.ensureFirstPage()
        // The count of five covers the two local categories together with the rows from the
        // server's first page.
        assertEquals(5, dao.countCategoryStickerCategories())

        repo.invalidateCache()
        // Clearing also removes the local categories, so the next ensureFirstPage has to add them
        // back.
        assertEquals(0, dao.countCategoryStickerCategories())
        repo.ensureFirstPage()
        assertEquals(5, dao.countCategoryStickerCategories())
    }

    @Test
    fun usedStickersAreKept() = runBlocking(Dispatchers.IO) {
        val used = listOf(RecordEntity(11L, "thumb", "image", StickerSource.DEFAULT))
        repo.insertAll(used)
        // The list read back must equal the inserted list element by element, in the same order.
        assertEquals(used, repo.getHistoryStickers())
    }
}
