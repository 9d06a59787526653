package unnamed

import androidx.room.CoroutinesRoom
import com.dornenex.toxx.data.data.HistoryStickerData
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.Flow

interface ToxxEternalDao {

    fun observeMoods(): Flow<List<MoodData>>

    /**
     * Not suspending, so it blocks the calling thread until the query returns.
     */
    fun getMoods(): List<MoodData>

    suspend fun getMoodsBetween(start: OffsetDateTime, end: OffsetDateTime): List<MoodData>

    suspend fun getMoodsSince(time: OffsetDateTime): List<MoodData>

    suspend fun insertMoods(moods: List<MoodData>)

    suspend fun updateMood(mood: MoodData)

    suspend fun removeMood(mood: MoodData)

    suspend fun getMood(id: Long): MoodData?

    suspend fun deleteMoodById(id: Long)

    suspend fun clearMoods()

    suspend fun countMoodsBefore(time: Long): Int

    suspend fun countMoodsAfter(time: Long): Int

    suspend fun countMoods(): Int

    suspend fun getTimers(): List<TimerData>

    fun observeTimers(): Flow<List<TimerData>>

    suspend fun getTimer(id: Long): TimerData?

    suspend fun insertTimer(timer: TimerData): Long

    suspend fun updateTimer(timer: TimerData)

    suspend fun deleteTimer(id: Long)

    suspend fun clearTimers()

    suspend fun countTimers(): Int

    /**
     * Inserts one at a time in list order; the ids insertTimer returns are discarded.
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

    suspend fun getCategoryStickers(): List<HistoryCategorySticker>

    suspend fun insertCategoryStickers(stickers: List<HistoryCategorySticker>)

    /**
     * Replaces every stored history sticker with list instead of merging into it.
     */
    suspend fun setHistoryStickers(list: List<HistoryStickerData>) {
        // Runs on the generated implementation's database in a transaction before inserting
        val impl = this as ToxxEternalDao_Impl
        // The delete must finish before the insert, or the new rows would be wiped.
        CoroutinesRoom.execute(impl.__db, true, DeleteHistoryStickersCallable(impl))
        insertHistoryStickers(list)
    }

    /**
     * Same replace-all order as setHistoryStickers, applied to category stickers.
     */
    suspend fun setHistoryCategoryStickers(stickers: List<HistoryCategorySticker>) {
        // Runs on the generated implementation's database in a transaction before inserting
        val impl = this as ToxxEternalDao_Impl
        CoroutinesRoom.execute(impl.__db, true, DeleteHistoryCategoryStickersCallable(impl))
        insertCategoryStickers(stickers)
    }
}
