/*
 * Retrofit service for the gold features. Suspend GET calls read the bonus screen and the three
 * shop lists, and form-encoded POST calls send a sign-in, task or shop id. Each call suspends
 * until the response arrives and is decoded; a failed request throws instead of returning.
 */
package unnamed

import com.dornenex.toxx.data.data.BonusScreenData
import com.dornenex.toxx.data.data.BonusShopDiaryFrameData
import com.dornenex.toxx.data.data.BonusShopNoteBackgroundData
import com.dornenex.toxx.data.data.BonusShopWallpaperData
import com.dornenex.toxx.data.data.PostAnyBonusResultData
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Gold: daily sign-in, tasks, and the gold shop (diary frames, wallpapers, note backgrounds). */
interface BonusApi {
    @GET("bonus/screen")
    suspend fun getBonusScreen(): BonusScreenData

    /**
     * All three fields always go into the form body, so a call that concerns only one id must
     * still pass values for the other two.
     */
    @FormUrlEncoded
    @POST("bonus/post")
    suspend fun postAnyBonus(
        @Field("dailyId") dailyId: Long,
        @Field("taskId") taskId: Long,
        @Field("type") type: Int
    ): PostAnyBonusResultData

    /**
     * With no return type, only the request's success or failure counts; the response body is not
     * read into a result.
     */
    @FormUrlEncoded
    @POST("bonus/daily/claim")
    suspend fun claimDailyReward(@Field("id") id: Long)

    @FormUrlEncoded
    @POST("bonus/task/complete")
    suspend fun completeTask(@Field("id") id: Long)

    @FormUrlEncoded
    @POST("bonus/shop/redeem")
    suspend fun redeem(@Field("id") id: Long)

    /**
     * The three shop lists page the same way: page and pageSize go into the URL query (for example
     * page=2&pageSize=20), and that page comes back as a list.
     */
    @GET("bonus/shop/frames")
    suspend fun getShopDiaryFrames(@Query("page") page: Int, @Query("pageSize") pageSize: Int): List<BonusShopDiaryFrameData>

    @GET("bonus/shop/wallpapers")
    suspend fun getShopWallpapers(@Query("page") page: Int, @Query("pageSize") pageSize: Int): List<BonusShopWallpaperData>

    @GET("bonus/shop/note-backgrounds")
    suspend fun getShopNoteBackgrounds(@Query("page") page: Int, @Query("pageSize") pageSize: Int): List<BonusShopNoteBackgroundData>
}
