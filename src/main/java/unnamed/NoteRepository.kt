package unnamed

import com.dornenex.toxx.data.data.NoteBackgroundCategoryData
import com.dornenex.toxx.data.data.NoteBrushCategoryData
import com.dornenex.toxx.data.data.NoteBrushColorData
import com.dornenex.toxx.data.data.NoteBrushData
import com.dornenex.toxx.data.data.NoteFrameCategoryData
import com.dornenex.toxx.data.data.NoteStickerCategoryData
import com.dornenex.toxx.data.data.NoteStickerColorData
import com.dornenex.toxx.data.data.NoteTextColorData

/** Cleared by InvalidateCache and GoProInvalidateCache; the note resources repository (NoteResourcesRepoImpl). */
interface NoteRepository {
    suspend fun invalidateCache()

    /** The stored note sticker category (package) with that id, null when none is stored (NoteStickerCategoryLoader, after the shop). */
    suspend fun getSticker(categoryId: Long): DataResult<StickerRecord?>

    fun getNoteBackgroundCategories(query: QueryParams): PagedEntity<NoteBackgroundCategoryData>

    fun getNoteBackgrounds(query: QueryParams, categoryId: Long): PagedEntity<NoteBackground>

    fun getNoteBrushCategories(query: QueryParams): PagedEntity<NoteBrushCategoryData>

    fun getNoteBrushes(query: QueryParams, categoryId: Long): PagedEntity<NoteBrushEntity>

    fun getNoteBrushColors(query: QueryParams): PagedEntity<ColorItem>

    fun getNoteFrameCategories(query: QueryParams): PagedEntity<NoteFrameCategoryData>

    fun getNoteFrames(query: QueryParams, categoryId: Long): PagedEntity<NoteFrameEntity>

    /** A note frame kept from the frame list, by its id (null when none is kept). */
    suspend fun getFrame(id: Long): NoteFrameEntity?

    /** A tapped frame's content read before the editor opens with it (the frame list's use). */
    suspend fun loadFrame(frame: NoteFrameEntity): DataResult<NoteFrameDetail>

    /** A frame's content: its background and its text and image layers, bottom first. */
    suspend fun getFrameDetail(frame: NoteFrameEntity): DataResult<NoteFrameDetail>

    fun getNoteTextFonts(query: QueryParams): PagedEntity<NoteTextFontEntity>

    fun getNoteTextColors(query: QueryParams): PagedEntity<NoteTextColorData>

    fun getNoteStickerColors(query: QueryParams): PagedEntity<ColorItem>

    /** The sticker panel's categories, each with its stickers. */
    fun getNoteStickerCategories(query: QueryParams): PagedEntity<StickerRecord>

    fun getNoteStickerShopItems(query: QueryParams, categoryId: Long): PagedEntity<NoteStickerShopItem>

    /** The note sticker shop's top: its banner and categories. */
    suspend fun fetchTopStickers(): DataResult<NoteStickerShopContent>

    /** The shop packs the user uses ([saveItems] keeps them; [flush] then drops the cached sticker categories). */
    suspend fun getUsingItemIds(): List<Long>

    suspend fun saveItems(ids: List<Long>)

    suspend fun flush()

    /** A new shop pack the user opened: no longer new. */
    suspend fun markItemChecked(id: Long)

    /** A shop pack unlocked by a rewarded ad. */
    suspend fun saveUnlockedItem(id: Long)

    /** A note frame unlocked by a rewarded ad. */
    suspend fun unlock(frameId: Long)

    /** A text font unlocked by a rewarded ad (UnlockTextFontAction). */
    suspend fun unlockTextFont(fontId: Long)

    /** A background, brush or sticker category unlocked by a rewarded ad (the note panels). */
    suspend fun unlockBackground(id: Long)

    suspend fun unlockBrush(id: Long)

    suspend fun unlockStickerCategory(id: Long)

    /** A note sticker's image: its encrypted archive, opened as the work editor's stickers are (UseStickerCoroutine). */
    suspend fun useSticker(sticker: NoteStickerEntity): DataResult<ImageSource.EncryptedZippedImage>

    /** A catalogue brush's pictures: those of its encrypted archive, opened as the stickers' are (GetNoteBrushDetail). */
    suspend fun loadBrushImages(brush: NoteBrushEntity): DataResult<List<android.graphics.Bitmap>>
}
