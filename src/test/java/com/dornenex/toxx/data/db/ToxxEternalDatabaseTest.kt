/*
 * Tests the eternal database from DatabaseModule in three ways. A fresh file must open at version
 * 4 with the example timers, and a hand-made version 1 file must be upgraded to 4 without losing
 * its sticker row. Mood dates written through the type converter must still match the SQLite
 * datetime-based range and point queries.
 */
package com.dornenex.toxx.data.db

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import com.dornenex.toxx.R
import com.dornenex.toxx.data.data.MoodData
import java.time.OffsetDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ToxxEternalDatabaseTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun newDatabaseOpensAtVersion4WithTheExampleTimers() {
        val db = DatabaseModule.provideEternalDatabase(app)
        val timers = runBlocking { db.dao.getTimers() }
        assertEquals(4, db.openHelper.writableDatabase.version)
        // Names are compared as sets, so neither the order nor a repeated name is checked; the
        // expected names are resolved through the app's string resources.
        assertEquals(
            setOf(R.string.timer_example_next_year, R.string.timer_example_new_year,
                R.string.timer_example_installed, R.string.timer_example_swipe).map(app::getString).toSet(),
            timers.map { it.name }.toSet()
        )
        db.close()
    }

    @Test
    fun migrationFrom1To4KeepsTheRows() {
        // A version 1 file: only the HistorySticker table, with one row.
        val file = app.getDatabasePath(DatabaseModule.ETERNAL_DATABASE_NAME).apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            it.execSQL("CREATE TABLE IF NOT EXISTS `HistorySticker` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `stickerId` INTEGER NOT NULL, `thumb` TEXT NOT NULL, `image` TEXT NOT NULL, `isUnlock` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL)")
            it.execSQL("INSERT INTO HistorySticker (stickerId, thumb, image, isUnlock, categoryId) VALUES (7, 't.png', 'i.png', 1, 3)")
            // Setting user_version to 1 makes the open helper see an older schema and upgrade it
            // to 4 when provideEternalDatabase opens the file.
            it.version = 1
        }
        val db = DatabaseModule.provideEternalDatabase(app)
        val stickers = runBlocking { db.dao.getHistoryStickers() }
        assertEquals(listOf(7L), stickers.map { it.stickerId })
        assertEquals(3L, stickers[0].categoryId)
        // Timers are counted too: after the upgrade there are four, although the version 1 file
        // had only the HistorySticker table.
        assertEquals(4, runBlocking { db.dao.countTimers() })
        assertEquals(4, db.openHelper.writableDatabase.version)
        db.close()
    }

    @Test
    fun moodDatesAreComparedBySqliteDatetime() {
        // The converter's text must stay readable by SQLite's datetime(), which the mood queries use.
        val db = DatabaseModule.provideEternalDatabase(app)
        val date = OffsetDateTime.parse("2021-03-01T10:00:00+08:00")
        val moods = runBlocking {
            db.dao.insertMood(MoodData(0, "fine", date, 1, "u.png", "happy", null, true))
            listOf(
                db.dao.getMoodsBetween(OffsetDateTime.parse("2021-03-01T00:00:00+08:00"), OffsetDateTime.parse("2021-03-02T00:00:00+08:00")),
                db.dao.getMoodsBetween(OffsetDateTime.parse("2021-03-01T11:00:00+08:00"), OffsetDateTime.parse("2021-03-02T00:00:00+08:00")),
                db.dao.getMoodsAt(OffsetDateTime.parse("2021-03-01T02:00:00Z"))
            )
        }
        // Worked sizes: the mood at 10:00+08:00 falls inside the first window, which covers the
        // whole day; the second window starts at 11:00, after it; 02:00Z is the same instant as
        // 10:00+08:00, so the point query finds it although the offsets differ.
        assertEquals(listOf(1, 0, 1), moods.map { it.size })
        // OffsetDateTime equality includes the offset, so the converter must return +08:00 and not
        // just the same instant.
        assertEquals(date, moods[0][0].date)
        assertEquals(1, runBlocking(Dispatchers.IO) { db.dao.getMoodsRequiringSync() }.size)
        db.close()
    }
}
