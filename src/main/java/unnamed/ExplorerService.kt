package unnamed

import com.dornenex.toxx.data.data.ExplorerAnswerData
import com.dornenex.toxx.data.data.ExplorerEntryData
import com.dornenex.toxx.data.data.ExplorerEverydayData
import com.dornenex.toxx.data.data.ExplorerWordsCategoryData
import com.dornenex.toxx.data.data.ExplorerWordsStringData
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The explorer: entries, the daily sentence, the answer book, words and submissions. */
interface ExplorerService {
    @GET("explorer/entries")
    suspend fun fetchEntries(): List<ExplorerEntryData>

    @GET("explorer/everyday")
    suspend fun fetchEveryday(): ExplorerEverydayData

    @GET("explorer/answer")
    suspend fun fetchAnswer(): ExplorerAnswerData

    @GET("explorer/words/categories")
    suspend fun fetchCategories(): List<ExplorerWordsCategoryData>

    @GET("explorer/words/strings")
    suspend fun fetchStrings(
        @Query("categoryId") id: Long,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): List<ExplorerWordsStringData>

    @FormUrlEncoded
    @POST("explorer/words/submit")
    suspend fun submit(@Field("content") content: String)
}
