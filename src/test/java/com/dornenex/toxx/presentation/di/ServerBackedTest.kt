package com.dornenex.toxx.presentation.di

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dornenex.toxx.data.appRetrofit
import com.dornenex.toxx.data.db.DatabaseModule
import com.dornenex.toxx.data.startServer
import kotlinx.coroutines.Dispatchers
import org.junit.After
import unnamed.PreferenceUtils
import unnamed.TokenRepositoryImpl
import unnamed.UserRepositoryImpl

/** The view model tests' set-up: a fresh server replacement and the app's pieces built as its modules build them. */
abstract class ServerBackedTest {
    private val sharedBaseUrl: String? = System.getProperty("toxx.baseUrl")
    protected val server = startServer()
    protected val app = ApplicationProvider.getApplicationContext<Application>()
    protected val preferences = PreferenceUtils.getPreferences(app)
    protected val retrofit = appRetrofit(app, preferences)
    protected val database = DatabaseModule.provideEphemeralDatabase(app)
    protected val eternal = DatabaseModule.provideEternalDatabase(app)
    protected val io = Dispatchers.IO
    protected val tokens = TokenRepositoryImpl(retrofit, preferences)
    protected val users = UserRepositoryImpl(app, retrofit, preferences)

    /** Runs after the test's own clean-up; the app's tests that follow ask the run's server again. */
    @After
    fun stopServerAndDatabases() {
        server.stop()
        database.close()
        eternal.close()
        sharedBaseUrl?.let { System.setProperty("toxx.baseUrl", it) } ?: System.clearProperty("toxx.baseUrl")
    }
}
