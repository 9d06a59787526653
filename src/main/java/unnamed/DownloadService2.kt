package unnamed

import com.dornenex.toxx.data.data.ServerCategoryData
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/** Downloads files by their full address (APK, cache, synced files) and the synced categories. */
interface DownloadService2 {
    @Streaming
    @GET
    suspend fun download(@Url url: String): ResponseBody

    @GET("sync/categories")
    suspend fun getCategories(@Query("type") type: Int, @Query("page") page: Int, @Query("pageSize") pageSize: Int): List<ServerCategoryData>
}
