package com.dornenex.toxx.data

import android.content.Context
import android.content.SharedPreferences
import org.junit.AfterClass
import org.junit.BeforeClass
import retrofit2.Retrofit
import toxxserver.ToxxServer
import unnamed.ApiClients
import unnamed.ApiConfig

/** Starts the server replacement and builds the app's own client against it. */
fun startServer(): ToxxServer = ToxxServer().start().also { System.setProperty("toxx.baseUrl", it.baseUrl) }

fun appRetrofit(context: Context, preferences: SharedPreferences): Retrofit =
    ApiClients.retrofit(ApiClients.okHttpClient(context) { preferences }, ApiConfig.baseUrl)

/** The screen tests' set-up: one server replacement for the class, started before the app, whose graph reads its address. */
abstract class ServedScreenTest {
    companion object {
        lateinit var server: ToxxServer

        @BeforeClass @JvmStatic
        fun startClassServer() {
            server = startServer()
        }

        @AfterClass @JvmStatic
        fun stopClassServer() = server.stop()
    }
}
