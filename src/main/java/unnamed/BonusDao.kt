package unnamed

import androidx.paging.DataSource

import com.dornenex.toxx.data.data.BonusShopDiaryFrameData
import com.dornenex.toxx.data.data.BonusShopNoteBackgroundData
import com.dornenex.toxx.data.data.BonusShopWallpaperData

interface BonusDao {

    suspend fun clearWallpapers()

    suspend fun clearDiaryFrames()

    suspend fun clearNoteBackgrounds()

    suspend fun insertWallpapers(wallpapers: List<BonusShopWallpaperData>)

    suspend fun insertDiaryFrames(diaryFrames: List<BonusShopDiaryFrameData>)

    /**
     * Every item's goldProductId goes through unlockWallpaper before the list is inserted. An
     * empty list skips the unlock loop but still calls insertWallpapers.
     */
    suspend fun insertBonusShopWallpapersSafely(wallpapers: List<BonusShopWallpaperData>) {
        wallpapers.forEach {
            unlockWallpaper(it.goldProductId)
        }
        insertWallpapers(wallpapers)
    }

    /**
     * Same order as for wallpapers: unlockDiaryFrame for each goldProductId first, then one batch
     * insert.
     */
    suspend fun insertBonusShopDiaryFramesSafely(diaryFrames: List<BonusShopDiaryFrameData>) {
        diaryFrames.forEach {
            unlockDiaryFrame(it.goldProductId)
        }
        insertDiaryFrames(diaryFrames)
    }

    /**
     * Same order for note backgrounds: unlock each goldProductId, then insert the whole list.
     */
    suspend fun insertBonusShopNoteBackgroundsSafely(noteBackgrounds: List<BonusShopNoteBackgroundData>) {
        noteBackgrounds.forEach {
            unlockNoteBackground(it.goldProductId)
        }
        insertNoteBackgrounds(noteBackgrounds)
    }

    fun pagingWallpapers(): DataSource.Factory<Int, BonusShopWallpaperData>

    fun pagingDiaryFrames(): DataSource.Factory<Int, BonusShopDiaryFrameData>

    suspend fun countWallpapers(): Int

    suspend fun countDiaryFrames(): Int

    suspend fun countNoteBackgrounds(): Int

    suspend fun unlockWallpaper(goldProductId: Long)

    suspend fun unlockDiaryFrame(goldProductId: Long)

    fun pagingNoteBackgrounds(): DataSource.Factory<Int, BonusShopNoteBackgroundData>

    suspend fun unlockNoteBackground(goldProductId: Long)

    suspend fun insertNoteBackgrounds(noteBackgrounds: List<BonusShopNoteBackgroundData>)

    suspend fun markNoteBackgroundUnlocked(id: Long)

    suspend fun markWallpaperUnlocked(id: Long)

    suspend fun markDiaryFrameUnlocked(id: Long)

}
