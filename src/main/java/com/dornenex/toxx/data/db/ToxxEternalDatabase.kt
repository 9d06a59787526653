/*
 * Room database whose companion holds the schema migrations from version 1 to 4 and the seeding of
 * example timers. Each migration creates one table with IF NOT EXISTS. The 2 to 3 step also fills
 * the new Timer table through insertExampleTimers, which builds four rows from string resources
 * and the stored install date, adds shared column values through withTimerDefaults, and inserts
 * them in one transaction.
 */
package com.dornenex.toxx.data.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import com.dornenex.toxx.R
import java.time.Instant
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import androidx.room.RoomDatabase
import unnamed.DateConverter
import androidx.sqlite.db.SupportSQLiteDatabase
import kotlin.Pair
import androidx.room.migration.Migration
import unnamed.ToxxEternalDao
import androidx.core.content.contentValuesOf
import unnamed.PreferenceUtils

abstract class ToxxEternalDatabase : RoomDatabase() {

    abstract val dao: ToxxEternalDao

    companion object {

        /**
         * Volatile so that a value written by one thread is seen by other threads reading this
         * shared slot.
         */
        @JvmField
        @Volatile
        var instance: ToxxEternalDatabase? = null

        /**
         * Adds the HistoryCategorySticker table; IF NOT EXISTS keeps the step from failing when
         * the table already exists.
         */
        @JvmField
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `HistoryCategorySticker` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `stickerId` INTEGER NOT NULL, `image` TEXT NOT NULL, `thumb` TEXT NOT NULL)")
            }
        }

        /**
         * A class rather than an object because seeding needs a Context for string resources and
         * preferences.
         */
        class TimerTableMigration(
            private val context: Context
        ) : Migration(2, 3) {

            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `Timer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `targetDate` TEXT NOT NULL, `endDate` TEXT, `order` INTEGER NOT NULL, `format` INTEGER NOT NULL, `styleId` INTEGER NOT NULL, `styleResourceName` TEXT, `textColorOnCustomImage` INTEGER NOT NULL, `serverId` INTEGER, `requireSync` INTEGER NOT NULL, `requireSyncImage` INTEGER NOT NULL)")

                // Seeding runs inside migrate, so upgraded installs get the examples in the same
                // step that creates the table.
                insertExampleTimers(context, database)
            }
        }

        /**
         * Seeds the four example timers; run by TimerTableMigration (2 to 3) and, on a new file, by
         * DatabaseCallback.
         */
        @JvmStatic
        fun insertExampleTimers(context: Context, database: SupportSQLiteDatabase) {
            val dateConverter = DateConverter(5)
            // All four inserts share one transaction: if any of them throws, endTransaction runs
            // without setTransactionSuccessful and none of the rows are kept.
            database.beginTransaction()
            try {
                // Dates are built in local time and given today's offset, not the offset in force
                // on that date; run during daylight saving, 1 January 2021 gets the summer offset.
                // The order key is backquoted because ORDER is an SQL keyword, and the rows get
                // order 3, 2, 1, 0 in insert sequence.
                val contentValuesNewYear = contentValuesOf(
                    Pair("name", context.getString(R.string.timer_example_next_year)),
                    Pair("targetDate", dateConverter.fromOffsetDateTime(
                        OffsetDateTime.of(LocalDateTime.of(2021, 1, 1, 0, 0), OffsetDateTime.now().offset)
                    )),
                    Pair("styleId", -9223372036854775807L),
                    Pair("`order`", 3)
                ).withTimerDefaults()
                // No id is supplied, so each insert gets a new autoincrement key.
                database.insert("Timer", SQLiteDatabase.CONFLICT_REPLACE, contentValuesNewYear)
                val contentValuesSpring = contentValuesOf(
                    Pair("name", context.getString(R.string.timer_example_new_year)),
                    Pair("targetDate", dateConverter.fromOffsetDateTime(
                        OffsetDateTime.of(LocalDateTime.of(2021, 2, 12, 0, 0), OffsetDateTime.now().offset)
                    )),
                    Pair("styleId", -9223372036854775807L),
                    Pair("`order`", 2)
                ).withTimerDefaults()
                database.insert("Timer", SQLiteDatabase.CONFLICT_REPLACE, contentValuesSpring)
                // Falls back to the current time when install_date2 was never stored, which makes
                // the installed timer target the moment of migration.
                val installTime =
                    PreferenceUtils.getPreferences(context).getLong("install_date2", System.currentTimeMillis())
                // The epoch millis go through the system zone to a local date-time, which is then
                // paired with the current offset.
                val contentValuesInstalled = contentValuesOf(
                    Pair("name", context.getString(R.string.timer_example_installed)),
                    Pair("targetDate", dateConverter.fromOffsetDateTime(
                        OffsetDateTime.of(
                            LocalDateTime.ofInstant(
                                Instant.ofEpochMilli(installTime),
                                ZoneId.systemDefault()
                            ), OffsetDateTime.now().offset
                        )
                    )),
                    Pair("styleId", -9223372036854775807L),
                    Pair("`order`", 1)
                ).withTimerDefaults()
                database.insert("Timer", SQLiteDatabase.CONFLICT_REPLACE, contentValuesInstalled)
                val contentValuesSwipe = contentValuesOf(
                    Pair("name", context.getString(R.string.timer_example_swipe)),
                    Pair("targetDate", dateConverter.fromOffsetDateTime(
                        OffsetDateTime.of(LocalDateTime.of(2020, 6, 1, 0, 0), OffsetDateTime.now().offset)
                    )),
                    Pair("styleId", -9223372036854775807L),
                    Pair("`order`", 0)
                ).withTimerDefaults()
                database.insert("Timer", SQLiteDatabase.CONFLICT_REPLACE, contentValuesSwipe)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }

        /**
         * Fills the columns shared by every example row. It overwrites styleId with the same value
         * the callers already set, and it writes the booleans, which SQLite stores as 0 and 1.
         */
        private fun ContentValues.withTimerDefaults(): ContentValues {
            putNull("endDate")
            put("format", 0)
            put("styleId", -9223372036854775807L)
            putNull("styleResourceName")
            put("textColorOnCustomImage", Color.WHITE)
            putNull("serverId")
            put("requireSync", false)
            put("requireSyncImage", false)
            return this
        }

        /**
         * Adds the Mood table, again guarded by IF NOT EXISTS; unlike the 2 to 3 step, it seeds no
         * rows.
         */
        @JvmField
        val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `Mood` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT, `date` TEXT NOT NULL, `imageId` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL, `mood` TEXT NOT NULL, `serverId` INTEGER, `requireSync` INTEGER NOT NULL)")
            }
        }
    }
}
