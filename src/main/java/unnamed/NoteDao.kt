/*
 * Declares the local storage contract for note-editing resources: frames, backgrounds, text fonts
 * and colors, stickers, sticker shop items, brushes, brush colors and zip info. Abstract members
 * insert lists, delete rows by id, by category or all at once, mark rows unlocked, count rows, and
 * expose paged reads as `DataSource.Factory` objects. Default methods compose these primitives:
 * the upsert and replace helpers delete each incoming id and then insert the whole list, while the
 * bulk helpers wipe or unlock whole groups. Because every member is `suspend` or returns a lazy
 * factory, callers must run writes from a coroutine.
 */
package unnamed

import androidx.paging.DataSource
import com.dornenex.toxx.data.data.NoteBackgroundCategoryData
import com.dornenex.toxx.data.data.NoteBackgroundData
import com.dornenex.toxx.data.data.NoteBrushCategoryData
import com.dornenex.toxx.data.data.NoteBrushColorData
import com.dornenex.toxx.data.data.NoteBrushData
import com.dornenex.toxx.data.data.NoteFrameCategoryData
import com.dornenex.toxx.data.data.NoteFrameData
import com.dornenex.toxx.data.data.NoteStickerCategoryData
import com.dornenex.toxx.data.data.NoteStickerColorData
import com.dornenex.toxx.data.data.NoteStickerShopItemData
import com.dornenex.toxx.data.data.NoteTextColorData
import com.dornenex.toxx.data.data.NoteTextFontData
import com.dornenex.toxx.data.data.NoteZipInfoData

/**
 * The interface is kept as one type, so the function-count lint rule is silenced here rather than
 * the members being split up.
 */
@Suppress("TooManyFunctions")
interface NoteDao {
    suspend fun insertFrames(frames: List<NoteFrameData>)

    suspend fun insertNoteFrameCategories(frameCategories: List<NoteFrameCategoryData>)

    suspend fun deleteNoteFrameCategoryById(categoryId: Long)

    suspend fun deleteAllNoteFrameCategories()

    suspend fun unlockFrame(templateId: Long)

    suspend fun deleteNoteFrameById(categoryId: Long, templateId: Long)

    suspend fun deleteNoteFramesByCategory(categoryId: Long)

    suspend fun unlockAllNoteFrames()

    suspend fun deleteAllNoteFrames()

    suspend fun insertZipInfo(zipInfo: List<NoteZipInfoData>)

    suspend fun deleteAllNoteZipInfo()

    suspend fun deleteNoteBackgroundCategoryById(categoryId: Long)

    suspend fun deleteAllNoteBackgroundCategories()

    suspend fun unlockBackground(backgroundId: Long)

    suspend fun deleteBackgroundByCategoryAndId(categoryId: Long, backgroundId: Long)

    suspend fun deleteBackgroundsByCategory(categoryId: Long)

    suspend fun unlockAllBackgrounds()

    suspend fun deleteAllNoteBackgrounds()

    suspend fun unlockTextFont(fontId: Long)

    suspend fun deleteTextFontById(fontId: Long)

    suspend fun deleteAllTextFonts()

    suspend fun unlockAllTextFonts()

    suspend fun deleteTextColorById(colorId: Long)

    suspend fun deleteAllTextColors()

    suspend fun unlockStickerCategory(packageId: Long)

    suspend fun deleteStickerCategoryById(packageId: Long)

    suspend fun deleteAllStickerCategories()

    suspend fun unlockAllStickerCategories()

    suspend fun deleteStickerColorById(colorId: Long)

    suspend fun deleteAllStickerColors()

    suspend fun deleteNoteBrushCategoryById(categoryId: Long)

    suspend fun deleteAllNoteBrushCategories()

    suspend fun unlockBrush(brushId: Long)

    suspend fun deleteBrushByCategoryAndId(categoryId: Long, brushId: Long)

    suspend fun deleteBrushesByCategory(categoryId: Long)

    suspend fun unlockAllNoteBrushes()

    suspend fun deleteAllNoteBrushes()

    suspend fun deleteBrushColorById(colorId: Long)

    suspend fun deleteAllBrushColors()

    suspend fun unlockStickerShopItem(packageId: Long)

    suspend fun markStickerShopItemNotNew(packageId: Long)

    suspend fun deleteStickerShopItemByCategoryAndId(categoryId: Long, packageId: Long)

    suspend fun deleteStickerShopItemsByCategory(categoryId: Long)

    suspend fun deleteAllStickerShopItems()

    suspend fun unlockAllStickerShopItems()

    suspend fun clearStickerShopItems()

    suspend fun insertNoteBackgrounds(backgrounds: List<NoteBackgroundData>)

    suspend fun insertNoteTextFonts(textFonts: List<NoteTextFontData>)

    suspend fun insertNoteTextColors(textColors: List<NoteTextColorData>)

    suspend fun insertNoteStickerCategories(stickerCategories: List<NoteStickerCategoryData>)

    suspend fun insertNoteStickerColors(stickerColors: List<NoteStickerColorData>)

    suspend fun insertNoteBrushCategories(brushCategories: List<NoteBrushCategoryData>)

    suspend fun insertNoteBrushes(brushes: List<NoteBrushData>)

    suspend fun insertNoteBrushColors(brushColors: List<NoteBrushColorData>)

    suspend fun insertNoteStickerShopItems(stickerItems: List<NoteStickerShopItemData>)

    suspend fun insertNoteBackgroundCategories(backgroundCategories: List<NoteBackgroundCategoryData>)

    suspend fun countStickerShopItemsInCategory(categoryId: Long): Int

    suspend fun countNoteStickerCategories(): Int

    /**
     * A `DataSource.Factory` builds a new `DataSource` each time the paged list is invalidated, so
     * the same factory can be handed to a paging builder once and reused after data changes.
     */
    fun getStickerCategoriesPaged(): DataSource.Factory<Int, NoteStickerCategoryData>

    suspend fun getStickerCategoryById(packageId: Long): NoteStickerCategoryData?

    suspend fun countNoteStickerColors(): Int

    suspend fun countNoteTextFonts(): Int

    suspend fun countNoteTextColors(): Int

    suspend fun countNoteBackgroundCategoryRows(): Int

    suspend fun countNoteBrushCategoryRows(): Int

    suspend fun countNoteFrameCategories(): Int

    suspend fun countNoteBrushColors(): Int

    suspend fun countNoteBrushesByCategory(categoryId: Long): Int

    suspend fun countNoteFramesByCategory(categoryId: Long): Int

    suspend fun countNoteBackgroundsByCategory(categoryId: Long): Int

    /**
     * Frames, brushes, backgrounds and sticker shop items are paged per category id, while their
     * categories are paged over the whole table, so a UI can page categories first and then the
     * items of the chosen one.
     */
    fun getFramePagingSourceFactoryByCategory(categoryId: Long): DataSource.Factory<Int, NoteFrameData>

    suspend fun getFrameById(id: Long): NoteFrameData?

    fun getBrushPagingSourceFactoryByCategory(categoryId: Long): DataSource.Factory<Int, NoteBrushData>

    fun getFrameCategoriesPaged(): DataSource.Factory<Int, NoteFrameCategoryData>

    fun getBrushCategoriesPaged(): DataSource.Factory<Int, NoteBrushCategoryData>

    suspend fun getBrushCategoryById(categoryId: Long): NoteBrushCategoryData?

    fun getBackgroundCategoriesPaged(): DataSource.Factory<Int, NoteBackgroundCategoryData>

    fun getBackgroundPagingSourceFactoryByCategory(categoryId: Long): DataSource.Factory<Int, NoteBackgroundData>

    fun getStickerShopItemsPaged(categoryId: Long): DataSource.Factory<Int, NoteStickerShopItemData>

    fun getTextFontPagingSourceFactory(): DataSource.Factory<Int, NoteTextFontData>

    suspend fun findNoteTextFontByPath(fontPath: String): NoteZipInfoData?

    fun getTextColorPagingSourceFactory(): DataSource.Factory<Int, NoteTextColorData>

    fun getStickerColorPagingSourceFactory(): DataSource.Factory<Int, NoteStickerColorData>

    fun getBrushColorPagingSourceFactory(): DataSource.Factory<Int, NoteBrushColorData>

    /**
     * Removes every stored note resource list, so each is fetched again.
     */
    suspend fun clearAllNoteResources() {
        // Runs thirteen delete-all calls one after another. It calls `deleteAllStickerShopItems`,
        // not `clearStickerShopItems`, so only the former's effect applies here.
        deleteAllNoteFrameCategories()
        deleteAllNoteFrames()
        deleteAllNoteZipInfo()
        deleteAllNoteBackgroundCategories()
        deleteAllNoteBackgrounds()
        deleteAllTextFonts()
        deleteAllTextColors()
        deleteAllStickerCategories()
        deleteAllStickerColors()
        deleteAllNoteBrushCategories()
        deleteAllNoteBrushes()
        deleteAllBrushColors()
        deleteAllStickerShopItems()
    }

    /**
     * Marks every lockable note resource unlocked.
     */
    suspend fun unlockAllNoteResources() {
        // Calls unlock-all for six groups: frames, backgrounds, text fonts, sticker categories,
        // brushes and sticker shop items. Text colors, sticker colors, brush colors and zip info
        // have no unlock member in this interface and are not touched.
        unlockAllNoteFrames()
        unlockAllBackgrounds()
        unlockAllTextFonts()
        unlockAllStickerCategories()
        unlockAllNoteBrushes()
        unlockAllStickerShopItems()
    }

    /**
     * Delegates straight to `clearAllNoteResources`, so both calls have the same effect and
     * overriding either one changes only that entry point.
     */
    suspend fun resetAllNoteResources() {
        clearAllNoteResources()
    }

    /**
     * Replaces only the listed ids. For example, with stored categories 3 and 5 and input ids 3
     * and 7, it deletes 3, finds nothing to delete for 7, and inserts 3 and 7, leaving 5 in place.
     * An empty list deletes nothing and passes an empty list to insert.
     */
    suspend fun upsertNoteFrameCategories(categories: List<NoteFrameCategoryData>) {
        categories.forEach { deleteNoteFrameCategoryById(it.categoryId) }
        insertNoteFrameCategories(categories)
    }

    /**
     * Each delete pairs the given `categoryId` with an incoming frame's `templateId`. The frame's
     * own category is not read here, so a stored frame with that id under another category is not
     * removed before the insert. Frames of this category that are absent from the list stay
     * stored.
     */
    suspend fun replaceNoteFramesByCategory(categoryId: Long, frames: List<NoteFrameData>) {
        frames.forEach { deleteNoteFrameById(categoryId, it.templateId) }
        insertFrames(frames)
    }

    /**
     * Sticker categories are keyed by `packageId` here. The deletes run before the insert so each
     * incoming id has no old row left when the new one is written.
     */
    suspend fun upsertNoteStickerCategories(categories: List<NoteStickerCategoryData>) {
        categories.forEach { deleteStickerCategoryById(it.packageId) }
        insertNoteStickerCategories(categories)
    }

    /**
     * Uses the same pattern as the frame replace: it deletes by the passed `categoryId` and each
     * item's `packageId`, then inserts all items. Other shop items in the category are kept.
     */
    suspend fun replaceNoteStickerShopItemsByCategory(categoryId: Long, items: List<NoteStickerShopItemData>) {
        items.forEach { deleteStickerShopItemByCategoryAndId(categoryId, it.packageId) }
        insertNoteStickerShopItems(items)
    }

    /**
     * Removes each incoming background category by `categoryId`, then inserts the full list.
     * Categories not in the input stay stored.
     */
    suspend fun upsertNoteBackgroundCategories(categories: List<NoteBackgroundCategoryData>) {
        categories.forEach { deleteNoteBackgroundCategoryById(it.categoryId) }
        insertNoteBackgroundCategories(categories)
    }

    /**
     * The delete key is the parameter `categoryId` plus each `backgroundId`. Nothing here checks
     * that the backgrounds belong to that category before they are inserted.
     */
    suspend fun replaceNoteBackgroundsByCategory(categoryId: Long, backgrounds: List<NoteBackgroundData>) {
        backgrounds.forEach { deleteBackgroundByCategoryAndId(categoryId, it.backgroundId) }
        insertNoteBackgrounds(backgrounds)
    }

    /**
     * Applies the delete-then-insert step to brush categories, keyed by `categoryId`. Duplicate
     * ids in the input only repeat a delete of the same id.
     */
    suspend fun upsertNoteBrushCategories(categories: List<NoteBrushCategoryData>) {
        categories.forEach { deleteNoteBrushCategoryById(it.categoryId) }
        insertNoteBrushCategories(categories)
    }

    /**
     * Brush colors have no category, so the delete is by `colorId` alone before the whole list is
     * inserted.
     */
    suspend fun upsertNoteBrushColors(colors: List<NoteBrushColorData>) {
        colors.forEach { deleteBrushColorById(it.colorId) }
        insertNoteBrushColors(colors)
    }

    /**
     * Deletes each brush by the given category and its `brushId`, then inserts all brushes.
     * Brushes of the category that are missing from the list survive, so this does not clear the
     * category first.
     */
    suspend fun replaceNoteBrushesByCategory(categoryId: Long, brushes: List<NoteBrushData>) {
        brushes.forEach { deleteBrushByCategoryAndId(categoryId, it.brushId) }
        insertNoteBrushes(brushes)
    }

    /**
     * Replaces text colors by `colorId`. Stored colors whose ids are not in the list are kept.
     */
    suspend fun upsertNoteTextColors(colors: List<NoteTextColorData>) {
        colors.forEach { deleteTextColorById(it.colorId) }
        insertNoteTextColors(colors)
    }

    /**
     * Deletes each font by `fontId` and then inserts the list. Because of this order, an incoming
     * font always replaces an existing row with the same id instead of meeting it on insert.
     */
    suspend fun upsertNoteTextFonts(fonts: List<NoteTextFontData>) {
        fonts.forEach { deleteTextFontById(it.fontId) }
        insertNoteTextFonts(fonts)
    }

    /**
     * Sticker colors follow the same delete-by-`colorId`-then-insert step as text and brush
     * colors.
     */
    suspend fun upsertNoteStickerColors(colors: List<NoteStickerColorData>) {
        colors.forEach { deleteStickerColorById(it.colorId) }
        insertNoteStickerColors(colors)
    }
}
