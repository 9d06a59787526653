/*
 * Retrofit endpoints for the device's account. authorize form-posts the system id, device id and
 * device password and returns a TokenData, and requestToken asks for one with an empty POST. The
 * other calls read account, property and install info, change the nickname or delete the account.
 */
package unnamed

import com.dornenex.toxx.data.data.TokenData
import com.dornenex.toxx.data.data.UserInfoData
import com.dornenex.toxx.data.data.UserInfoData2
import com.dornenex.toxx.data.data.UserPropertyData
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/** Device sign-in token and the account behind it. */
interface TokenApi {
    /**
     * FormUrlEncoded sends each Field as a form field in the request body, not as a query
     * parameter.
     */
    @FormUrlEncoded
    @POST("user/authorize")
    suspend fun authorize(
        @Field("systemId") systemId: Int,
        @Field("deviceId") deviceId: String,
        @Field("deviceIdPwd") deviceIdPwd: String
    ): TokenData

    @POST("user/token")
    suspend fun requestToken(): TokenData

    @POST("user/delete")
    suspend fun deleteAccount()

    @GET("user/install")
    suspend fun getFirstInstallInfo(): UserInfoData2

    @GET("user/info")
    suspend fun getUserInfo(): UserInfoData

    @GET("user/property")
    suspend fun getUserProperty(): UserPropertyData

    @FormUrlEncoded
    @POST("user/nickname")
    suspend fun updateNickname(@Field("nickname") nickname: String)
}
