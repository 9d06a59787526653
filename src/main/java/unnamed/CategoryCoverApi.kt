package unnamed

import com.dornenex.toxx.data.data.CategoryCoverCategoryData
import retrofit2.http.GET
import retrofit2.http.Query

/** Cover categories for diary categories, a page at a time. */
interface CategoryCoverApi {
    @GET("category/cover/categories")
    suspend fun fetchPage(@Query("page") page: Int, @Query("pageSize") pageSize: Int): List<CategoryCoverCategoryData>
}
