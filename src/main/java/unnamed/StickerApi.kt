package unnamed

import com.dornenex.toxx.data.data.StickerCategoryData
import com.dornenex.toxx.data.data.StickerData
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** The sticker shop: its top banner, sticker categories and their stickers (with the reply headers). */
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
    ): Response<List<StickerData>>
}
