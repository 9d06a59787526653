package unnamed

import android.content.SharedPreferences
import dagger.Lazy
import okhttp3.Interceptor
import okhttp3.Response

/** Sends the saved sign-in token ("token" in the preferences) with every request that has one. */
class AccessTokenInterceptor(private val preferences: Lazy<SharedPreferences>) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = preferences.get().getString("token", null)
        val request = if (token.isNullOrEmpty()) chain.request()
        else chain.request().newBuilder().header("token", token).build()
        return chain.proceed(request)
    }
}
