/*
 * Declares the storage operations for three kinds of bonus shop items: note backgrounds,
 * wallpapers and diary frames. Each kind has insert, unlock, delete, delete-all, count and
 * paged-read calls, and single rows are addressed by goldProductId. The default replace methods
 * are built from the abstract ones: they delete the stored row for each incoming goldProductId,
 * then insert the whole list. The paged reads are not suspend functions, because they return a
 * DataSource.Factory that the paging library queries later.
 */
package unnamed

import androidx.paging.DataSource

import com.dornenex.toxx.data.data.BonusShopDiaryFrameData
import com.dornenex.toxx.data.data.BonusShopNoteBackgroundData
import com.dornenex.toxx.data.data.BonusShopWallpaperData

interface BonusDao {
    suspend fun insertNoteBackgrounds(backgrounds: List<BonusShopNoteBackgroundData>)

    suspend fun insertWallpapers(wallpapers: List<BonusShopWallpaperData>)

    suspend fun unlockNoteBackground(goldProductId: Long)

    suspend fun deleteNoteBackground(goldProductId: Long)

    suspend fun deleteAllNoteBackgrounds()

    suspend fun unlockWallpaper(goldProductId: Long)

    suspend fun deleteWallpaper(goldProductId: Long)

    suspend fun deleteAllWallpapers()

    fun pagedNoteBackgrounds(): DataSource.Factory<Int, BonusShopNoteBackgroundData>

    suspend fun countNoteBackgrounds(): Int

    fun pagedWallpapers(): DataSource.Factory<Int, BonusShopWallpaperData>

    suspend fun countWallpapers(): Int

    suspend fun unlockDiaryFrame(goldProductId: Long)

    suspend fun deleteDiaryFrame(goldProductId: Long)

    suspend fun deleteAllDiaryFrames()

    fun pagedDiaryFrames(): DataSource.Factory<Int, BonusShopDiaryFrameData>

    suspend fun countDiaryFrames(): Int

    suspend fun insertDiaryFrames(diaryFrames: List<BonusShopDiaryFrameData>)

    /**
     * Rows with the same goldProductId are removed first, so the insert leaves one copy of each.
     */
    suspend fun replaceWallpapers(wallpapers: List<BonusShopWallpaperData>) {
        wallpapers.forEach { deleteWallpaper(it.goldProductId) }
        insertWallpapers(wallpapers)
    }

    /**
     * This uses the same delete-then-insert as replaceWallpapers. With an empty list nothing is
     * deleted, but insertDiaryFrames is still called with that empty list.
     */
    suspend fun replaceDiaryFrames(diaryFrames: List<BonusShopDiaryFrameData>) {
        diaryFrames.forEach { deleteDiaryFrame(it.goldProductId) }
        insertDiaryFrames(diaryFrames)
    }

    suspend fun replaceNoteBackgrounds(noteBackgrounds: List<BonusShopNoteBackgroundData>) {
        // The deletes and the insert are separate calls, and nothing in these default methods
        // groups them into one transaction.
        noteBackgrounds.forEach { deleteNoteBackground(it.goldProductId) }
        insertNoteBackgrounds(noteBackgrounds)
    }
}
