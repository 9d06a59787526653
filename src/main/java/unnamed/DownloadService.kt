package unnamed

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/** Downloads a file by its full address (wallpapers, sticker zips). */
interface DownloadService {
    @Streaming
    @GET
    suspend fun download(@Url url: String): ResponseBody
}
