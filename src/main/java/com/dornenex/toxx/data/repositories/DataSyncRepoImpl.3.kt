package com.dornenex.toxx.data.repositories

import android.content.SharedPreferences
import com.dornenex.toxx.data.data.ServerMoodData
import com.dornenex.toxx.data.db.Mood
import com.dornenex.toxx.data.db.ToxxEternalDatabase
import kotlinx.coroutines.CoroutineDispatcher
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import javax.inject.Inject
import javax.inject.Provider

internal class DataSyncRepoImpl @Inject constructor(
    private val preferences: SharedPreferences,
    private val uploadApi: DiaryUploadApi,
    private val databaseProvider: Provider<ToxxEternalDatabase>,
    private val uploaderFactoryProvider: Provider<DiaryRepository.UploaderFactory>,
    private val sessionStoreProvider: Provider<SessionStore>,
    private val settingsStoreProvider: Provider<SettingsStore>,
    private val ioDispatcher: CoroutineDispatcher
) : DataSyncRepo {

    companion object {
        /**
         * Sets both the requested page size and the last-page test below.
         */
        private const val PAGE_SIZE = 60
    }

    /**
     * Downloads the user's moods from the server page by page and stores the ones
     * not yet known locally.
     */
    private suspend fun downloadMoods() {
        val database = databaseProvider.get()
        val moodDao = database.getDao()
        var pageNo = 1
        while (true) {
            val moods = retryRunCatching {
                val response = uploadApi.downloadMoods(
                    pageNo = pageNo,
                    pageSize = PAGE_SIZE
                )
                // A null data list or a non-empty msg throws here, so a server-side error counts
                // as a failed attempt inside retryRunCatching rather than an empty page.
                require(response.data != null && response.msg.isEmpty())
                response.data
            }

            val newMoods = ArrayList<Mood>()
            for (serverMoodData: ServerMoodData in moods) {
                if (moodDao.countMoodsBefore(serverMoodData.uuid) > 0) {
                    // Already downloaded
                    continue
                }

                // Server time is in epoch seconds; it becomes an offset date in the device's
                // current zone.
                val date = OffsetDateTime.ofInstant(
                    Instant.ofEpochSecond(serverMoodData.time.toLong()),
                    ZoneId.systemDefault()
                )

                if (moodDao.getMoodsSince(date).isNotEmpty()) {
                    // Already uploaded by current device
                    continue
                }

                newMoods.add(
                    Mood(
                        content = serverMoodData.content,
                        date = date,
                        eye = serverMoodData.eye,
                        track = serverMoodData.track,
                        uuid = serverMoodData.uuid,
                        isCustom = false
                    )
                )
            }
            moodDao.insertMoods(newMoods)

            ++pageNo

            // A page shorter than the page size is the last one
            if (moods.size < PAGE_SIZE) {
                // Totals that are exact multiples cost one extra request: with 120 moods, pages 1
                // and 2 are full, and page 3 comes back empty and ends the loop.
                return
            }
        }
    }
}
