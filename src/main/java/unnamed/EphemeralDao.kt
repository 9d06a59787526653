/*
 * Declares the storage operations for fonts, frames and their categories, sticker categories, work
 * sticker shop items, category covers, timer styles with their categories, and note zip info.
 * Writes, counts and single lookups are suspend calls, and list reads come back as paging
 * factories. The default methods build on the abstract ones: each replace method first deletes the
 * rows sharing each incoming item's key, one call per item, and then hands the whole list to the
 * matching insert in a single call. The deletes must run before the insert, since running them
 * afterwards would remove the rows just written. No default method wraps its steps in a
 * transaction, so a failure between the deletes and the insert leaves the old rows already gone.
 */
package unnamed

import com.dornenex.toxx.data.data.CategoryCoverCategoryData
import com.dornenex.toxx.data.data.CategoryStickerCategoryData
import com.dornenex.toxx.data.data.FontData
import com.dornenex.toxx.data.data.FrameCategoryData
import com.dornenex.toxx.data.data.FrameData
import com.dornenex.toxx.data.data.NoteZipInfoData
import com.dornenex.toxx.data.data.StickerCategoryData
import com.dornenex.toxx.data.data.TimerStyleCategoryData
import com.dornenex.toxx.data.data.TimerStyleData
import com.dornenex.toxx.data.data.WorkStickerShopItemData
import androidx.paging.DataSource

interface EphemeralDao {
    suspend fun insertFonts(list: List<FontData>)

    suspend fun countFonts(): Int

    /**
     * List reads return a DataSource.Factory keyed by Int, so the paging library loads rows in
     * pages instead of handing the caller one full list.
     */
    fun getFonts(): DataSource.Factory<Int, FontData>

    suspend fun deleteFont(fontId: Long)

    suspend fun deleteAllFonts()

    fun getFrameCategories(): DataSource.Factory<Int, FrameCategoryData>

    suspend fun insertFrameCategories(list: List<FrameCategoryData>)

    suspend fun deleteFrameCategoryById(classifyId: Long)

    suspend fun deleteAllFrameCategories()

    suspend fun countFrameCategories(): Int

    fun getFramesByCategory(parentId: Long): DataSource.Factory<Int, FrameData>

    suspend fun insertFrames(list: List<FrameData>)

    /**
     * Removes by the pair of parentId and categoryId, which is the pair replaceFrames passes for
     * each frame.
     */
    suspend fun deleteFrame(parentId: Long, categoryId: Long)

    suspend fun countWorkStickerShopItemsInCategory(categoryId: Long): Int

    suspend fun countFramesInGroup(parentId: Long): Int

    suspend fun deleteFramesByParent(parentId: Long)

    fun getStickerCategories(): DataSource.Factory<Int, StickerCategoryData>

    suspend fun insertStickerCategories(list: List<StickerCategoryData>)

    suspend fun deleteStickerCategory(packageId: Long)

    suspend fun deleteAllStickerCategories()

    suspend fun countStickerCategories(): Int

    fun getCategoryStickerCategories(): DataSource.Factory<Int, CategoryStickerCategoryData>

    suspend fun deleteCategoryStickerCategory(categoryId: Long)

    suspend fun insertCategoryStickerCategories(list: List<CategoryStickerCategoryData>)

    suspend fun countCategoryStickerCategories(): Int

    suspend fun deleteAllCategoryStickerCategories()

    suspend fun deleteAllStickerCategoriesInTx()

    fun getWorkStickerShopItems(categoryId: Long): DataSource.Factory<Int, WorkStickerShopItemData>

    suspend fun insertWorkStickerShopItems(list: List<WorkStickerShopItemData>)

    suspend fun unlockWorkStickerShopItem(packageId: Long)

    suspend fun deleteWorkStickerShopItem(categoryId: Long, packageId: Long)

    suspend fun deleteWorkStickerShopItemsByCategory(categoryId: Long)

    suspend fun deleteAllWorkStickerShopItems()

    suspend fun deleteAllWorkStickerShopItemsInTx()

    suspend fun markWorkStickerShopItemNotNew(packageId: Long)

    fun getCategoryCovers(): DataSource.Factory<Int, CategoryCoverCategoryData>

    suspend fun deleteCategoryCover(categoryId: Long)

    suspend fun insertCategoryCovers(list: List<CategoryCoverCategoryData>)

    suspend fun countCategoryCovers(): Int

    suspend fun deleteAllCategoryCovers()

    suspend fun getCategoryCover(): CategoryCoverCategoryData?

    fun getTimerStyleCategories(): DataSource.Factory<Int, TimerStyleCategoryData>

    suspend fun insertTimerStyleCategories(list: List<TimerStyleCategoryData>)

    suspend fun deleteTimerStyleCategory(categoryId: Long)

    suspend fun deleteAllTimerStyleCategories()

    suspend fun countTimerStyleCategories(): Int

    fun getTimerStylesByCategory(parentId: Long): DataSource.Factory<Int, TimerStyleData>

    suspend fun insertTimerStyles(list: List<TimerStyleData>)

    suspend fun deleteTimerStyle(parentId: Long, bgId: Long)

    suspend fun deleteTimerStylesByParent(parentId: Long)

    suspend fun deleteAllTimerStyles()

    suspend fun getStickerCategory(packageId: Long): StickerCategoryData?

    suspend fun countTimerStyles(): Int

    suspend fun countTimerStylesInCategory(parentId: Long): Int

    suspend fun countTimerStylesWithNegativeBgId(parentId: Long): Int

    suspend fun insertNoteZipInfos(list: List<NoteZipInfoData>)

    suspend fun getNoteZipInfo(imageUrl: String): NoteZipInfoData?

    suspend fun deleteAllFrames()

    /**
     * Clearing rows with the same packageId first leaves the following insert as the only copy of
     * each category.
     */
    suspend fun replaceStickerCategories(stickerCategories: List<StickerCategoryData>) {
        stickerCategories.forEach { deleteStickerCategory(it.packageId) }
        // An empty list issues no deletes and still calls the insert once with the empty list.
        insertStickerCategories(stickerCategories)
    }

    /**
     * Every frame is removed under the parentId argument, paired with that frame's own categoryId.
     */
    suspend fun replaceFrames(parentId: Long, frames: List<FrameData>) {
        // Two frames with categoryIds 4 and 9 under parentId 2 cause deleteFrame(2, 4) and
        // deleteFrame(2, 9), then one insertFrames call with both frames.
        frames.forEach { deleteFrame(parentId, it.categoryId) }
        insertFrames(frames)
    }

    suspend fun nukeAllFrames() {
        // Clears the work sticker shop items before the frames, and both tables end up empty.
        deleteAllWorkStickerShopItems()
        deleteAllFrames()
    }

    suspend fun replaceFrameCategories(frameCategories: List<FrameCategoryData>) {
        for (frameCategory: FrameCategoryData in frameCategories) {
            // The key removed here is classifyId.
            deleteFrameCategoryById(frameCategory.classifyId)
        }
        // The insert runs only after every classifyId has been cleared, so the loop cannot delete
        // a row this call writes.
        insertFrameCategories(frameCategories)
    }

    /**
     * The categoryId argument picks the group, and each item's own packageId is the one removed.
     */
    suspend fun replaceWorkStickerShopItems(categoryId: Long, items: List<WorkStickerShopItemData>) {
        items.forEach { deleteWorkStickerShopItem(categoryId, it.packageId) }
        insertWorkStickerShopItems(items)
    }

    suspend fun replaceCategoryCovers(categoryCovers: List<CategoryCoverCategoryData>) {
        // Covers are keyed by categoryId alone, as are the category sticker categories and timer
        // style categories below.
        categoryCovers.forEach { deleteCategoryCover(it.categoryId) }
        insertCategoryCovers(categoryCovers)
    }

    suspend fun replaceCategoryStickerCategories(categoryStickerCategories: List<CategoryStickerCategoryData>) {
        categoryStickerCategories.forEach { deleteCategoryStickerCategory(it.categoryId) }
        insertCategoryStickerCategories(categoryStickerCategories)
    }

    suspend fun replaceTimerStyles(styles: List<TimerStyleData>) {
        // Timer styles are keyed by the pair of each style's own parentId and bgId. Styles (3, 7)
        // and (3, 8) yield deleteTimerStyle(3, 7) and deleteTimerStyle(3, 8), so other styles
        // under parent 3 stay.
        styles.forEach { deleteTimerStyle(it.parentId, it.bgId) }
        insertTimerStyles(styles)
    }

    suspend fun replaceTimerStyleCategories(timerStyleCategories: List<TimerStyleCategoryData>) {
        timerStyleCategories.forEach { deleteTimerStyleCategory(it.categoryId) }
        insertTimerStyleCategories(timerStyleCategories)
    }

    suspend fun replaceFonts(fonts: List<FontData>) {
        // Fonts are keyed by fontId. A list that names fontId 5 twice sends two deletes for 5 and
        // passes both entries to insertFonts.
        fonts.forEach { deleteFont(it.fontId) }
        insertFonts(fonts)
    }
}
