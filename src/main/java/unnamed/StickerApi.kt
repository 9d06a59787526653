package unnamed

import com.dornenex.toxx.data.data.StickerCategoryData
import com.dornenex.toxx.data.data.WorkStickerShopItemData
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** The sticker shop: its top banner, sticker categories (with the reply headers) and the shop's sticker packages of a category. */
interface StickerApi {
    @GET("sticker/shop/top")
    suspend fun getStickerShopTop(): ResponseBody

    @GET("sticker/categories")
    suspend fun fetchCategories(
        @Query("ids") ids: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Response<List<StickerCategoryData>>

    @GET("stickers")
    suspend fun fetchPage(
        @Query("categoryId") categoryId: Long,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Response<List<WorkStickerShopItemData>>
}
