package unnamed

import com.dornenex.toxx.data.data.UploadParams
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Upload token and storage path for one kind of file: 1 avatar, 2 diary record, 3 diary file,
 * 4 diary image, 5 category cover, 6 category sticker, 7 timer, 8 note record, 9 note preview,
 * 10 note image.
 */
interface UploadParamsApi {
    @GET("upload/params")
    suspend fun getParams(@Query("type") type: Int): UploadParams

    /** The user goes back to the default avatar. */
    @POST("user/avatar/default")
    suspend fun useDefaultAvatar()

    companion object {
        const val NOTE = 8
        const val IMAGE = 10
    }
}
