package unnamed

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Server-side deletes and the timer pin of cloud sync; the answers are not read. */
interface DataSyncApi {
    @FormUrlEncoded
    @POST("sync/note/delete")
    suspend fun deleteNote(@Field("id") id: Long)

    @FormUrlEncoded
    @POST("sync/diary/delete")
    suspend fun deleteDiary(@Field("id") id: Long)

    @FormUrlEncoded
    @POST("sync/category/delete")
    suspend fun deleteCategory(@Field("id") id: Long)

    @FormUrlEncoded
    @POST("sync/timer/delete")
    suspend fun deleteTimer(@Field("id") id: Long)

    @FormUrlEncoded
    @POST("sync/mood/delete")
    suspend fun deleteMood(@Field("id") id: Long)

    @FormUrlEncoded
    @POST("sync/timer/pin")
    suspend fun pinTimer(@Field("id") id: Long)
}
