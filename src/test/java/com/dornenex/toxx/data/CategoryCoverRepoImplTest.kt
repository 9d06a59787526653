package com.dornenex.toxx.data

import android.app.Application
import android.content.Context
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import com.dornenex.toxx.data.db.DatabaseModule
import com.dornenex.toxx.data.repositories.RepositoryModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.CategoryCoverEntity

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CategoryCoverRepoImplTest {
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

        assertEquals(listOf(11L, 1L, Color.parseColor("#FFCC00").toLong()), listOf(cover.coverId, cover.categoryId, cover.color.toLong()))
        // The placeholder row and the server's two categories; a short page is the last one.
        assertEquals(3, database.categoryStickerDao().countCategoryCovers())
        assertFalse(preferences.getBoolean("boundary_has_more_category_cover_category", true))
        database.close()
    }
}
