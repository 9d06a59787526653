/*
 * Retrofit endpoints for paging through timer style categories and the styles of one category;
 * both take a page number and page size as query parameters and return that page's list.
 */
package unnamed

import com.dornenex.toxx.data.data.TimerStyleCategoryData
import com.dornenex.toxx.data.data.TimerStyleData
import retrofit2.http.GET
import retrofit2.http.Query

/** Timer background styles, by category, a page at a time. */
interface TimerStyleApi {
    @GET("timer/style/categories")
    suspend fun getTimerStyleCategories(@Query("page") page: Int, @Query("pageSize") pageSize: Int): List<TimerStyleCategoryData>

    @GET("timer/styles")
    suspend fun getTimerStyles(
        @Query("categoryId") categoryId: Long,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): List<TimerStyleData>
}
