/*
 * Data access contract for moods, timers, history stickers and their categories, with one-off
 * reads, observable flows and writes. Most members are abstract. The default methods build on
 * them: one inserts timers one by one, and the others replace a sticker set by clearing it, then
 * inserting.
 */
package unnamed

import com.dornenex.toxx.data.data.HistoryCategoryStickerData
import com.dornenex.toxx.data.data.HistoryStickerData
import com.dornenex.toxx.data.data.MoodData
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.Flow

interface ToxxEternalDao {

    fun observeMoods(): Flow<List<MoodData>>

    fun getMoodsRequiringSync(): List<MoodData>

    suspend fun getMoodsBetween(start: OffsetDateTime, end: OffsetDateTime): List<MoodData>

    suspend fun getMoodsAt(dateTime: OffsetDateTime): List<MoodData>

    suspend fun insertMoods(moods: List<MoodData>)

    suspend fun updateMood(mood: MoodData)

    suspend fun insertMood(mood: MoodData)

    suspend fun getMood(id: Long): MoodData?

    suspend fun deleteMoodById(id: Long)

    suspend fun clearMoods()

    suspend fun countMoodsByServerId(serverId: Long): Int

    suspend fun getTimers(): List<TimerData>

    fun observeTimers(): Flow<List<TimerData>>

    suspend fun getTimer(id: Long): TimerData?

    suspend fun insertTimer(timer: TimerData): Long

    suspend fun updateTimer(timer: TimerData)

    suspend fun deleteTimer(id: Long)

    suspend fun clearTimers()

    suspend fun countTimers(): Int

    suspend fun countTimersByServerId(serverId: Long): Int

    suspend fun getMaxTimerOrder(): Int?

    suspend fun updateTimerOrder(id: Long, order: Int)

    /**
     * Inserts each timer in list order through insertTimer and discards the returned ids; an empty
     * list inserts nothing.
     */
    suspend fun addTimers(timers: List<TimerData>) {
        timers.forEach { timer ->
            insertTimer(timer)
        }
    }

    suspend fun insertHistoryStickers(
        list: List<HistoryStickerData>
    )

    suspend fun getHistoryStickers(): List<HistoryStickerData>

    suspend fun getCategoryStickers(): List<HistoryCategoryStickerData>

    suspend fun insertCategoryStickers(stickers: List<HistoryCategoryStickerData>)

    suspend fun deleteAllStickers()

    suspend fun deleteAllCategoryStickers()

    /**
     * Deletes every history sticker before inserting the new list, so the stored set ends up
     * matching list; an empty list just clears them.
     */
    suspend fun replaceHistoryStickers(list: List<HistoryStickerData>) {
        deleteAllStickers()
        insertHistoryStickers(list)
    }

    /**
     * Same delete-then-insert replacement for category stickers; reversing the order would delete
     * the freshly inserted entries.
     */
    suspend fun replaceCategoryStickers(stickers: List<HistoryCategoryStickerData>) {
        deleteAllCategoryStickers()
        insertCategoryStickers(stickers)
    }
}
