/*
 * Retrofit suspend calls for sticker categories and for the stickers of one category, paged by the
 * page and pageSize values the caller passes.
 */
package unnamed

import com.dornenex.toxx.data.data.MoodImageCategoryData
import com.dornenex.toxx.data.data.MoodImageData
import retrofit2.http.GET
import retrofit2.http.Query

/** Mood stickers and their categories, a page at a time. */
interface MoodImageApi {
    @GET("mood/image/categories")
    suspend fun getMoodImageCategories(@Query("page") page: Int, @Query("pageSize") pageSize: Int): List<MoodImageCategoryData>

    /**
     * Example: getMoodImages(5, 1, 20) requests mood/images?categoryId=5&page=1&pageSize=20.
     */
    @GET("mood/images")
    suspend fun getMoodImages(
        @Query("categoryId") categoryId: Long,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): List<MoodImageData>
}
