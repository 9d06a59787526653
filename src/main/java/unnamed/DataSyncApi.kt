/*
 * Declares the Retrofit calls of the cloud sync. Form-encoded POSTs delete, pin, upload or link
 * records by their server ids, and GETs fetch each synced record type one page at a time. Every
 * call is a suspend function, so callers run it from a coroutine, and a failed request comes back
 * as an exception thrown from the call. The delete, pin and link calls return nothing, while the
 * uploads return their response objects.
 */
package unnamed

import com.dornenex.toxx.data.data.ServerDiaryRecord
import com.dornenex.toxx.data.data.ServerMoodData
import com.dornenex.toxx.data.data.ServerNoteRecord
import com.dornenex.toxx.data.data.ServerTimerData
import com.dornenex.toxx.data.data.UploadCategoryResponse
import com.dornenex.toxx.data.data.UploadMoodResponse
import com.dornenex.toxx.data.data.UploadTimerResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Cloud sync: the synced records' lists, timer/mood/category uploads, and the server-side deletes and timer pin. */
interface DataSyncApi {
    /**
     * Each delete sends only the record's server id as the form field id; its response body is not
     * read.
     */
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

    /**
     * Pins a timer by its server id and, like the deletes, expects no body back.
     */
    @FormUrlEncoded
    @POST("sync/timer/pin")
    suspend fun pinTimer(@Field("id") id: Long)

    /**
     * The list calls take the page number and page size as query parameters, and each returns one
     * page as a list of server records.
     */
    @GET("sync/diaries")
    suspend fun getRecords(@Query("page") page: Int, @Query("pageSize") pageSize: Int): List<ServerDiaryRecord>

    @GET("sync/notes")
    suspend fun getNotes(@Query("page") page: Int, @Query("pageSize") pageSize: Int): List<ServerNoteRecord>

    @GET("sync/timers")
    suspend fun getTimers(@Query("page") page: Int, @Query("pageSize") pageSize: Int): List<ServerTimerData>

    /**
     * The parameter is named pageNo, but it goes out as the same page query parameter that the
     * other list calls use.
     */
    @GET("sync/moods")
    suspend fun downloadMoods(@Query("page") pageNo: Int, @Query("pageSize") pageSize: Int): List<ServerMoodData>

    /** Creates (countdownId "") or updates a timer; a new one is sent with the user token and time zone parts. */
    @FormUrlEncoded
    @POST("sync/timer")
    suspend fun uploadEvent(
        @Field("token") token: String?,
        @Field("title") name: String,
        @Field("goalDay") targetTime: String,
        @Field("bgId") style: String?,
        @Field("bgUrl") styleResourceName: String?,
        @Field("textColor") textColor: Int,
        @Field("countdownId") countdownId: String?,
        @Field("tz0") tz0: String?,
        @Field("tz1") tz1: String?,
        @Field("tz2") tz2: String?,
    ): UploadTimerResponse

    /** Creates (moodId 0) or updates a mood. */
    @FormUrlEncoded
    @POST("sync/mood")
    suspend fun uploadMood(
        @Field("moodId") moodId: Long,
        @Field("moodName") moodName: String,
        @Field("stickerImage") stickerImage: String,
        @Field("content") content: String,
        @Field("date") date: String,
    ): UploadMoodResponse

    /** Creates (diaryId 0) or updates a category; answers its id. */
    @FormUrlEncoded
    @POST("sync/category")
    suspend fun uploadCategory(
        @Field("diaryId") diaryId: Long,
        @Field("diaryName") name: String,
        @Field("type") type: Int,
        @Field("coverId") coverId: Long,
        @Field("coverCategoryId") coverCategoryId: Long,
        @Field("cover") cover: String,
        @Field("color") color: String,
    ): UploadCategoryResponse

    /** Files a diary under a category. */
    @FormUrlEncoded
    @POST("sync/category/diary")
    suspend fun linkDiary(@Field("diaryId") categoryId: Long, @Field("noteId") diaryId: Long)

    /** Files a note under a category. */
    @FormUrlEncoded
    @POST("sync/category/note")
    suspend fun linkNote(@Field("diaryId") categoryId: Long, @Field("notebookId") noteId: Long)
}
