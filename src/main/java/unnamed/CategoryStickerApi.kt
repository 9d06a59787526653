package unnamed

import com.dornenex.toxx.data.data.CategoryStickerCategoryData
import retrofit2.http.GET
import retrofit2.http.Query

/** Sticker categories for diary categories, a page at a time. */
interface CategoryStickerApi {
    @GET("category/sticker/categories")
    suspend fun fetchItems(@Query("page") page: Int, @Query("pageSize") pageSize: Int): List<CategoryStickerCategoryData>
}
