/*
 * Declares the Retrofit calls that fetch the note editor's catalogue. Every list call takes a
 * 1-based page number and a page size, both worked out by the repository from its cached row
 * count. Most calls return the parsed body directly, so an HTTP error surfaces as an exception
 * from the suspend call. The brush and sticker-category calls return the whole Response, so the
 * caller can read its headers as well as its body.
 */
package unnamed

import com.dornenex.toxx.data.data.NoteBackgroundCategoryData
import com.dornenex.toxx.data.data.NoteStickerShopTopData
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
import retrofit2.http.GET
import retrofit2.http.Query

/** The note editor's catalogue (NoteResourcesRepoImpl's remote source), a page at a time. */
interface NoteResourcesApi {
    /**
     * The repository asks for ten categories per page; a reply shorter than that ends the list.
     */
    @GET("note/background/categories")
    suspend fun loadNoteBackgroundCategories(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): List<NoteBackgroundCategoryData>

    @GET("note/backgrounds")
    suspend fun loadNoteBackgrounds(
        @Query("categoryId") categoryId: Long,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): List<NoteBackgroundData>

    @GET("note/brush/categories")
    suspend fun loadNoteBrushCategories(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): List<NoteBrushCategoryData>

    /**
     * Returns a Response rather than the list, because the repository takes the archive key parts
     * from its headers. A missing body is read as an empty page.
     */
    @GET("note/brushes")
    suspend fun getBrushes(
        @Query("categoryId") categoryId: Long,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): retrofit2.Response<List<NoteBrushData>>

    @GET("note/brush/colors")
    suspend fun getBrushColorItems(@Query("page") page: Int, @Query("pageSize") pageSize: Int): List<NoteBrushColorData>

    @GET("note/frame/categories")
    suspend fun getFrameCategoryItems(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): List<NoteFrameCategoryData>

    /**
     * Frames are fetched per category at ten per page, where backgrounds and brushes are fetched
     * at twenty.
     */
    @GET("note/frames")
    suspend fun loadNoteFrames(
        @Query("categoryId") categoryId: Long,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): List<NoteFrameData>

    @GET("note/text/fonts")
    suspend fun loadNoteTextFonts(@Query("page") page: Int, @Query("pageSize") pageSize: Int): List<NoteTextFontData>

    @GET("note/text/colors")
    suspend fun getTextColorItems(@Query("page") page: Int, @Query("pageSize") pageSize: Int): List<NoteTextColorData>

    @GET("note/sticker/colors")
    suspend fun loadNoteStickerColors(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): List<NoteStickerColorData>

    /** Its reply header Toxx-Rep-Fj4 holds the key of the stickers' archives (EncryptionUtils.buildReportParts). */
    @GET("note/sticker/categories")
    suspend fun loadStickerCategory(
        @Query("categoryName") categoryName: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): retrofit2.Response<List<NoteStickerCategoryData>>

    @GET("note/sticker/shop/items")
    suspend fun getStickerShopItems(
        @Query("categoryId") categoryId: Long,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): List<NoteStickerShopItemData>

    /**
     * Not paged: a single object that holds an optional banner and the list of shop categories.
     */
    @GET("note/sticker/shop/top")
    suspend fun getStickerShopTop(): NoteStickerShopTopData

    /** A note frame's content at its address (the frame's url; relative to the server's address). */
    @GET
    suspend fun loadNoteFrameDetail(@retrofit2.http.Url url: String): com.dornenex.toxx.data.data.NoteFrameDetailData
}
