/*
 * Builds the OkHttp client and the Retrofit on top of it, so the two calls run in that order.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.squareup.moshi.Moshi
import dagger.internal.DoubleCheck
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The app's one HTTP client (ProviderFactory cases 1 and 2): OkHttp with the token, request and
 * response-envelope interceptors, and the Retrofit over it.
 */
object ApiClients {

    /**
     * Interceptors run in the order they are added: token, then request, then response envelope.
     * DoubleCheck.lazy delays reading the preferences until first use and then keeps that
     * instance.
     */
    @JvmStatic
    fun okHttpClient(context: Context, headerProvider: Provider<SharedPreferences>): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(AccessTokenInterceptor(DoubleCheck.lazy(headerProvider)))
            .addInterceptor(RequestInterceptor(context, null, null, null, null, 30))
            .addInterceptor(EncryptedResponseInterceptor(context))
            .build()

    /**
     * Retrofit rejects a base URL whose path does not end in "/". Moshi is built with no extra
     * adapters.
     */
    @JvmStatic
    fun retrofit(okHttpClient: OkHttpClient, baseUrl: String): Retrofit =
        Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build()
}
