/*
 * Retrofit interface whose suspend calls fetch fonts, frame categories and frames one page at a
 * time. Each call sends page and pageSize as query parameters, and getFrames also sends a
 * categoryId. Responses come back as lists of data classes.
 */
package unnamed

import com.dornenex.toxx.data.data.FontData
import com.dornenex.toxx.data.data.FrameCategoryData
import com.dornenex.toxx.data.data.FrameData
import retrofit2.http.GET
import retrofit2.http.Query

/** Fonts, frame categories and frames, a page at a time. */
interface FrameApi {
    @GET("fonts")
    suspend fun getFonts(@Query("page") page: Int, @Query("pageSize") pageSize: Int): List<FontData>

    @GET("frame/categories")
    suspend fun getFrameCategories(@Query("page") page: Int, @Query("pageSize") pageSize: Int): List<FrameCategoryData>

    @GET("frames")
    suspend fun getFrames(
        @Query("categoryId") categoryId: Long,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): List<FrameData>
}
