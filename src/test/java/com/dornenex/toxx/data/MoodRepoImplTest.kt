/*
 * Tests the mood repository, which writes moods to the eternal database and pages mood images from
 * the test server through the ephemeral database. Both databases and the server are made for each
 * test instance and closed after each test. One test saves two moods on one date and reads that
 * day back. The other observes one category's image list and polls until its paging flag is
 * written.
 */
package com.dornenex.toxx.data

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dornenex.toxx.data.db.DatabaseModule
import com.dornenex.toxx.data.repositories.RepositoryModule
import java.time.OffsetDateTime
import java.time.ZoneOffset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.MoodEntity
import unnamed.MoodImage

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MoodRepoImplTest {
    private val server = startServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val preferences = app.getSharedPreferences("test", Context.MODE_PRIVATE)
    private val database = DatabaseModule.provideEphemeralDatabase(app)
    private val eternal = DatabaseModule.provideEternalDatabase(app)
    private val repo = RepositoryModule.provideMoodRepository(
        eternal, Dispatchers.IO, { it }, appRetrofit(app, preferences), database, preferences)

    @After
    fun stop() {
        server.stop()
        database.close()
        eternal.close()
    }

    @Test
    fun aNewMoodReplacesTheOneOfItsDateAndIsMarkedForSync() = runBlocking(Dispatchers.IO) {
        // Midnight UTC, so the window from date to date plus one day covers exactly this day.
        val date = OffsetDateTime.of(2024, 5, 1, 0, 0, 0, 0, ZoneOffset.UTC)
        repo.addOrUpdateMood(MoodEntity(0, "first", date, MoodImage(1, "Happy", "", ""), null))
        repo.addOrUpdateMood(MoodEntity(0, "second", date, MoodImage(2, "Sad", "", ""), null))

        val moods = repo.getMoodsSnapshot(date.toInstant(), date.plusDays(1).toInstant())
        // Only the second mood remains, with its own text and image.
        assertEquals(listOf("second" to "Sad"), moods.map { it.content to it.image.text })
        // single() also proves that just one mood is waiting for sync.
        assertTrue(eternal.dao.getMoodsRequiringSync().single().requireSync)
    }

    @Test
    fun aShortPageOfMoodStickersIsTheLastOne() {
        val source = repo.getMoodImageSource(CoroutineScope(Dispatchers.IO), 1L)
        source.pagedList.observeForever { }
        val dao = database.moodDao()
        var tries = 0
        // The flag's key ends in the category id 1 passed to getMoodImageSource, for at most 100
        // rounds of 50 ms.
        while (!preferences.contains("boundary_has_more_mood_image_1") && tries++ < 100) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // Two images in category 1; because that page was short, the flag below is false.
        assertEquals(2, runBlocking { dao.countMoodImagesByCategory(1L) })
        assertFalse(preferences.getBoolean("boundary_has_more_mood_image_1", true))
    }
}
