package unnamed

import androidx.paging.DataSource
import androidx.room.CoroutinesRoom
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

/**
 * Detekt's TooManyFunctions rule is suppressed because this one DAO covers brushes, stickers,
 * text, frames and backgrounds.
 */
@Suppress("TooManyFunctions")
interface NoteDao {
    suspend fun upsertNoteBrushCategories(categories: List<NoteBrushCategoryData>)

    suspend fun deleteNoteBrushCategoryById(id: Long)

    suspend fun deleteAllNoteBrushCategories()

    suspend fun countNoteBrushCategories(): Int

    /**
     * The Int key of each paging factory is a position in the list. It is not a row id.
     */
    fun getNoteBrushCategoriesPagingSource(): DataSource.Factory<Int, NoteBrushCategoryData>

    suspend fun deleteNoteBrushColorById(id: Long)

    suspend fun deleteAllNoteBrushColors()

    suspend fun countNoteBrushColors(): Int

    fun getNoteBrushColorsPagingSource(): DataSource.Factory<Int, NoteBrushColorData>

    fun getNoteBrushesPagingSource(categoryId: Long): DataSource.Factory<Int, NoteBrushData>

    suspend fun deleteNoteBrushByCategoryAndId(categoryId: Long, id: Long)

    suspend fun deleteNoteBrushesByCategory(categoryId: Long)

    suspend fun deleteNoteBrushById(id: Long)

    suspend fun getNoteBrushCategoryById(id: Long): NoteBrushCategoryData?

    suspend fun insertBrushColors(colors: List<NoteBrushColorData>)

    suspend fun insertFrames(frames: List<NoteFrameData>)

    suspend fun insertNoteStickerColors(colors: List<NoteStickerColorData>)

    /**
     * This replaces rows by categoryId: every matching row is deleted first, then the whole list
     * is inserted. An empty list deletes nothing and still calls the insert. Ids repeated within
     * the list are not merged here.
     */
    suspend fun insertNoteFrameCategoriesDistinctly(categories: List<NoteFrameCategoryData>) {
        categories.forEach { category ->
            deleteNoteFrameCategoryById(category.categoryId)
        }
        insertNoteFrameCategories(categories)
    }

    /**
     * Only rows under the given categoryId with a matching templateId are deleted. A row with the
     * same templateId under another category stays.
     */
    suspend fun insertNoteFramesDistinctly(categoryId: Long, frames: List<NoteFrameData>) {
        frames.forEach { frame ->
            deleteNoteFrameByCategoryAndId(categoryId, frame.templateId)
        }
        insertFrames(frames)
    }

    suspend fun insertNoteStickerCategoriesDistinctly(categories: List<NoteStickerCategoryData>) {
        categories.forEach { category ->
            deleteNoteStickerCategoryById(category.packageId)
        }
        insertNoteStickerCategories(categories)
    }

    /**
     * Shop items are matched by packageId within the given categoryId.
     */
    suspend fun insertNoteStickerShopItemsDistinctly(categoryId: Long, items: List<NoteStickerShopItemData>) {
        items.forEach { item ->
            deleteNoteStickerShopItemByCategoryAndId(categoryId, item.packageId)
        }
        insertNoteStickerShopItems(items)
    }

    suspend fun deleteNoteStickerColorById(id: Long)

    suspend fun deleteAllNoteStickerColors()

    suspend fun countNoteStickerColors(): Int

    fun getNoteStickerColorsPagingSource(): DataSource.Factory<Int, NoteStickerColorData>

    suspend fun deleteNoteStickerCategoryById(id: Long)

    suspend fun deleteAllNoteStickerCategories()

    suspend fun countNoteStickerCategories(): Int

    fun getNoteStickerCategoriesPagingSource(): DataSource.Factory<Int, NoteStickerCategoryData>

    suspend fun getNoteStickerCategoryById(id: Long): NoteStickerCategoryData?

    suspend fun deleteNoteTextColorById(id: Long)

    suspend fun deleteAllNoteTextColors()

    suspend fun countNoteTextColors(): Int

    fun getNoteTextColorsPagingSource(): DataSource.Factory<Int, NoteTextColorData>

    suspend fun countNoteTextColorsByCategory(categoryId: Long): Int

    suspend fun deleteNoteTextColorsByCategory(categoryId: Long)

    suspend fun deleteNoteTextFontById(id: Long)

    suspend fun deleteAllNoteTextFonts()

    suspend fun deleteNoteTextFontByCategory(categoryId: Long)

    suspend fun countNoteTextFonts(): Int

    fun getNoteTextFontsPagingSource(): DataSource.Factory<Int, NoteTextFontData>

    suspend fun deleteNoteFrameCategoryById(id: Long)

    suspend fun deleteAllNoteFrameCategories()

    suspend fun countNoteFrameCategories(): Int

    fun getNoteFrameCategoriesPagingSource(): DataSource.Factory<Int, NoteFrameCategoryData>

    fun getNoteFramesPagingSource(categoryId: Long): DataSource.Factory<Int, NoteFrameData>

    suspend fun getNoteFrameById(id: Long): NoteFrameData?

    suspend fun deleteNoteFrameByCategoryAndId(categoryId: Long, id: Long)

    suspend fun deleteNoteFramesByCategory(categoryId: Long)

    suspend fun deleteNoteFrameById(id: Long)

    suspend fun countNoteFramesByCategory(categoryId: Long): Int

    /**
     * The cast throws ClassCastException on any NoteDao that is not NoteDaoImpl, including test
     * fakes.
     */
    suspend fun nukeAllNoteFrames() {
        // The first clearing step runs inside a database transaction on the generated implementation
        val impl = this as NoteDaoImpl
        CoroutinesRoom.execute(impl.database, true, DeleteAllNoteFrameCategoriesCallable(impl))
        // This delete runs after the transaction has finished, in its own call. A failure here
        // leaves the categories cleared and the frames still present.
        deleteAllNoteFrames()
    }

    suspend fun deleteAllNoteFrames()

    suspend fun deleteNoteStickerShopItemByCategoryAndId(categoryId: Long, id: Long)

    suspend fun deleteNoteStickerShopItemById(id: Long)

    suspend fun deleteNoteStickerShopItemsByCategory(categoryId: Long)

    suspend fun deleteAllNoteStickerShopItems()

    suspend fun countNoteStickerShopItemsByCategory(categoryId: Long): Int

    fun getNoteStickerShopItemsPagingSource(categoryId: Long): DataSource.Factory<Int, NoteStickerShopItemData>

    suspend fun upsertNoteBackgroundCategories(categories: List<NoteBackgroundCategoryData>)

    suspend fun deleteNoteBackgroundCategoryById(id: Long)

    suspend fun deleteAllNoteBackgroundCategories()

    fun getNoteBackgroundCategoriesPagingSource(): DataSource.Factory<Int, NoteBackgroundCategoryData>

    suspend fun countNoteBackgrounds(): Int

    suspend fun countNoteBackgroundsByCategory(categoryId: Long): Int

    suspend fun insertNoteBackgrounds(backgrounds: List<NoteBackgroundData>)

    /**
     * The categories are written with the upsert, not a plain insert, after the per-id deletes.
     */
    suspend fun insertNoteBackgroundCategoriesDistinctly(categories: List<NoteBackgroundCategoryData>) {
        categories.forEach { category ->
            deleteNoteBackgroundCategoryById(category.categoryId)
        }
        upsertNoteBackgroundCategories(categories)
    }

    /**
     * Only rows under the given categoryId with a matching backgroundId are deleted before the
     * insert.
     */
    suspend fun insertNoteBackgroundsDistinctly(categoryId: Long, backgrounds: List<NoteBackgroundData>) {
        backgrounds.forEach { background ->
            deleteNoteBackgroundByCategoryAndId(categoryId, background.backgroundId)
        }
        insertNoteBackgrounds(backgrounds)
    }

    suspend fun insertNoteBrushCategoriesDistinctly(categories: List<NoteBrushCategoryData>) {
        categories.forEach { category ->
            deleteNoteBrushCategoryById(category.categoryId)
        }
        upsertNoteBrushCategories(categories)
    }

    /**
     * Deletion matches colorId alone, so a color with that id is replaced whatever its other
     * fields hold.
     */
    suspend fun insertNoteBrushColorsSafely(colors: List<NoteBrushColorData>) {
        colors.forEach { color ->
            deleteNoteBrushColorById(color.colorId)
        }
        insertBrushColors(colors)
    }

    /**
     * Only rows under the given categoryId with a matching brushId are deleted. The list is then
     * written with the upsert.
     */
    suspend fun insertNoteBrushesDistinctly(categoryId: Long, brushes: List<NoteBrushData>) {
        brushes.forEach { brush ->
            deleteNoteBrushByCategoryAndId(categoryId, brush.brushId)
        }
        upsertNoteBrushes(brushes)
    }

    suspend fun upsertNoteBrushes(brushes: List<NoteBrushData>)

    fun getNoteBackgroundsPagingSource(categoryId: Long): DataSource.Factory<Int, NoteBackgroundData>

    suspend fun deleteNoteBackgroundByCategoryAndId(categoryId: Long, id: Long)

    suspend fun deleteNoteBackgroundsByCategory(categoryId: Long)

    suspend fun deleteNoteBackgroundById(id: Long)

    suspend fun deleteAllNoteBackgrounds()

    /**
     * The cast throws ClassCastException for any implementation other than NoteDaoImpl.
     */
    suspend fun nukeAllNoteBackgrounds() {
        // The first clearing step runs inside a database transaction on the generated implementation
        val impl = this as NoteDaoImpl
        CoroutinesRoom.execute(impl.database, true, DeleteAllNoteBackgroundCategoriesCallable(impl))
        // This runs outside the category transaction, so the two clears are not atomic together.
        deleteAllNoteBackgrounds()
    }

    suspend fun deleteAllNoteBackgroundCategoryRows()

    suspend fun insertNoteStickerShopItems(items: List<NoteStickerShopItemData>)

    suspend fun insertNoteFrameCategories(categories: List<NoteFrameCategoryData>)

    suspend fun insertNoteStickerCategories(categories: List<NoteStickerCategoryData>)

    suspend fun insertNoteTextColors(colors: List<NoteTextColorData>)

    suspend fun insertNoteTextFonts(fonts: List<NoteTextFontData>)

    suspend fun deleteAllNoteZipInfo()

    suspend fun insertNoteFontFiles(files: List<NoteZipInfo>)

    suspend fun findNoteTextFontByPath(path: String): NoteZipInfo?

    suspend fun insertNoteTextColorsSafely(colors: List<NoteTextColorData>) {
        // Deletion matches colorId alone. The delete calls and the insert are separate calls, so a
        // failing insert leaves the old rows gone.
        colors.forEach { color ->
            deleteNoteTextColorById(color.colorId)
        }
        insertNoteTextColors(colors)
    }

    /**
     * Deletion matches fontId alone. The deletes and the insert are separate calls.
     */
    suspend fun insertNoteTextFontsSafely(fonts: List<NoteTextFontData>) {
        fonts.forEach { font ->
            deleteNoteTextFontById(font.fontId)
        }
        insertNoteTextFonts(fonts)
    }

    /**
     * Deletion matches colorId alone. An empty list reaches the insert with nothing deleted.
     */
    suspend fun insertNoteStickerColorsSafely(colors: List<NoteStickerColorData>) {
        colors.forEach { color ->
            deleteNoteStickerColorById(color.colorId)
        }
        insertNoteStickerColors(colors)
    }

    suspend fun deleteAllNoteBrushes()

    /**
     * The cast throws ClassCastException on any NoteDao that is not NoteDaoImpl.
     */
    suspend fun nukeAllNoteBrushes() {
        // The first clearing step runs inside a database transaction on the generated implementation
        val impl = this as NoteDaoImpl
        CoroutinesRoom.execute(impl.database, true, DeleteAllNoteBrushCategoriesCallable(impl))
        // This runs after the category transaction has finished. A failure here leaves the brush
        // categories empty while the brushes remain.
        deleteAllNoteBrushes()
    }

    suspend fun deleteAllNoteBrushCategoryRows()

    suspend fun deletePackageById(id: Long)

    suspend fun deleteAllNoteFrameCategoryRows()
}
