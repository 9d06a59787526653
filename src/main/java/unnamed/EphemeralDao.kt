package unnamed

import com.dornenex.toxx.data.data.CategoryCoverCategoryData
import com.dornenex.toxx.data.data.CategoryStickerCategoryData
import com.dornenex.toxx.data.data.FontData
import com.dornenex.toxx.data.data.FrameCategoryData
import com.dornenex.toxx.data.data.FrameData
import com.dornenex.toxx.data.data.StickerCategoryData
import com.dornenex.toxx.data.data.TimerStyleCategoryData
import com.dornenex.toxx.data.data.TimerStyleData
import com.dornenex.toxx.data.data.WorkStickerShopItemData
import androidx.paging.DataSource

/**
 * Each default method here deletes matching rows one at a time and then writes the whole list. On
 * an empty list nothing is deleted and the write still receives the empty list.
 */
interface EphemeralDao {
    suspend fun insertStickerCategories(list: List<StickerCategoryData>)

    suspend fun insertStickerCategorySafely(stickerCategories: List<StickerCategoryData>) {
        // Clearing rows with the same categoryId first leaves the following insert as the only
        // copy of each category.
        stickerCategories.forEach { deleteStickerCategory(it.categoryId) }
        insertStickerCategories(stickerCategories)
    }

    suspend fun getStickerCategory(categoryId: Long): StickerCategoryData?

    suspend fun deleteAllStickerCategories()

    suspend fun deleteStickerCategory(categoryId: Long)

    suspend fun countStickerCategories(): Int

    fun getStickerCategories(): DataSource.Factory<Int, StickerCategoryData>

    fun getFrames(categoryId: Long): DataSource.Factory<Int, FrameData>

    suspend fun insertFrames(frames: List<FrameData>)

    suspend fun insertWorkStickers(frames: List<NoteZipInfoData>)

    suspend fun getNoteZipInfo(key: String): NoteZipInfoData?

    suspend fun insertWorkStickerShopItems(items: List<WorkStickerShopItemData>)

    // Removes the frames of the category that are about to be inserted again
    suspend fun insertFramesDistinctly(categoryId: Long, frames: List<FrameData>) {
        // Every frame is removed under the categoryId argument, not a category read from the
        // frame, paired with that frame's own frameCategoryId.
        frames.forEach { deleteFrame(categoryId, it.frameCategoryId) }
        insertFrames(frames)
    }

    suspend fun deleteAllFrames()

    /**
     * Shop items are cleared before frames, and both are emptied, so afterwards neither kind of
     * row remains.
     */
    suspend fun nukeAllFrames() {
        deleteAllWorkStickerShopItems()
        deleteAllFrames()
    }

    suspend fun deleteFrame(categoryId: Long, frameCategoryId: Long)

    suspend fun deleteFrameById(id: Long)

    suspend fun deleteFrames(categoryId: Long)

    suspend fun countFrames(): Int

    fun getFrameCategories(): DataSource.Factory<Int, FrameCategoryData>

    suspend fun insertFrameCategories(frameCategories: List<FrameCategoryData>)

    suspend fun insertFrameCategoriesDistinctly(frameCategories: List<FrameCategoryData>) {
        for (frameCategory: FrameCategoryData in frameCategories) {
            // The key removed here is classifyId, and it goes through deleteFrameCategoryById
            // rather than deleteFrameCategory.
            deleteFrameCategoryById(frameCategory.classifyId)
        }
        insertFrameCategories(frameCategories)
    }

    suspend fun deleteAllFrameCategories()

    suspend fun deleteFrameCategory(classifyId: Long)

    suspend fun deleteFrameCategoryById(id: Long)

    suspend fun countFrameCategories(): Int

    suspend fun countFramesInCategory(categoryId: Long): Int

    suspend fun countFramesInGroup(categoryId: Long): Int

    fun getWorkStickerShopItems(packageId: Long): DataSource.Factory<Int, WorkStickerShopItemData>

    suspend fun deleteWorkStickerShopItem(packageId: Long, itemPackageId: Long)

    suspend fun countWorkStickerShopItemsInGroup(packageId: Long): Int

    suspend fun deleteAllWorkStickerShopItems()

    suspend fun insertWorkStickerShopItemsDistinctly(packageId: Long, items: List<WorkStickerShopItemData>) {
        // The packageId argument picks the group, and each item's own packageId is passed as the
        // itemPackageId to remove.
        items.forEach { deleteWorkStickerShopItem(packageId, it.packageId) }
        insertWorkStickerShopItems(items)
    }

    fun getCategoryCovers(): DataSource.Factory<Int, CategoryCoverCategoryData>

    suspend fun getCategoryCover(): CategoryCoverCategoryData?

    suspend fun insertCategoryCovers(covers: List<CategoryCoverCategoryData>)

    suspend fun insertCategoryCoverCategoriesSafely(categoryCovers: List<CategoryCoverCategoryData>) {
        categoryCovers.forEach { deleteCategoryCoverById(it.categoryId) }
        insertCategoryCovers(categoryCovers)
    }

    suspend fun deleteAllCategoryCovers()

    suspend fun deleteCategoryCover(categoryId: Long)

    suspend fun deleteCategoryCoverById(id: Long)

    suspend fun countCategoryCovers(): Int

    fun getCategoryStickerCategories(): DataSource.Factory<Int, CategoryStickerCategoryData>

    suspend fun replaceCategoryStickerCategories(categories: List<CategoryStickerCategoryData>)

    suspend fun insertCategoryStickerCategoriesSafely(categoryStickerCategories: List<CategoryStickerCategoryData>) {
        categoryStickerCategories.forEach { deleteCategoryStickerCategory(it.categoryId) }
        // The deletes always run first, and the write then goes through
        // replaceCategoryStickerCategories.
        replaceCategoryStickerCategories(categoryStickerCategories)
    }

    suspend fun deleteAllCategoryStickerCategories()

    suspend fun deleteCategoryStickerCategory(categoryId: Long)

    suspend fun countCategoryStickerCategories(): Int

    fun getTimerStylesByCategory(categoryId: Long): DataSource.Factory<Int, TimerStyleData>

    fun getTimerStyleCategories(): DataSource.Factory<Int, TimerStyleCategoryData>

    suspend fun replaceTimerStyles(styles: List<TimerStyleData>)

    suspend fun insertTimerStylesSafely(styles: List<TimerStyleData>) {
        styles.forEach { deleteTimerStyle(it.parentId, it.bgId) }
        replaceTimerStyles(styles)
    }

    suspend fun deleteAllTimerStyles()

    suspend fun deleteTimerStyle(categoryId: Long, bgId: Long)

    suspend fun deleteTimerStyleById(id: Long)

    suspend fun countTimerStyles(): Int

    suspend fun countTimerStylesInCategory(categoryId: Long): Int

    suspend fun replaceTimerStyleCategories(categories: List<TimerStyleCategoryData>)

    suspend fun insertTimerStyleCategorySafely(timerStyleCategories: List<TimerStyleCategoryData>) {
        timerStyleCategories.forEach { deleteTimerStyleCategory(it.categoryId) }
        replaceTimerStyleCategories(timerStyleCategories)
    }

    suspend fun deleteAllTimerStyleCategories()

    suspend fun deleteTimerStyleCategory(categoryId: Long)

    fun getFonts(): DataSource.Factory<Int, FontData>

    suspend fun replaceFonts(styles: List<FontData>)

    suspend fun insertFontsSafely(styles: List<FontData>) {
        // Each font is removed by its fontId before the list is written again.
        styles.forEach { deleteFont(it.fontId) }
        replaceFonts(styles)
    }

    suspend fun deleteAllFonts()

    suspend fun deleteFont(categoryId: Long)

    suspend fun countFonts(): Int
}
