/*
 * Follows the launch page through ConfigRepoImpl. WarmUpLaunchPage fetches and keeps the page
 * while the server runs, then the server is stopped so that the following LoadConfig call fails.
 * GetLaunchPage must still return the two kept texts.
 */
package com.dornenex.toxx.domain

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.dornenex.toxx.data.appRetrofit
import com.dornenex.toxx.data.startServer
import com.dornenex.toxx.domain.usecases.launch.LoadConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ConfigRepoImpl
import unnamed.GetLaunchPage
import unnamed.HomeAdMapper
import unnamed.LaunchPage
import unnamed.LaunchPageMapper
import unnamed.TokenRepositoryImpl
import unnamed.UserAdMapper
import unnamed.WarmUpLaunchPage
import unnamed.invoke

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoadConfigTest {

    @Test
    fun theLaunchPageIsKeptForTheNextStartAndAFailingConfigLoadDoesNotReachTheCaller() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val preferences = app.getSharedPreferences("test", Context.MODE_PRIVATE)
        val server = startServer()
        val retrofit = appRetrofit(app, preferences)
        val repo = ConfigRepoImpl(preferences, retrofit, LaunchPageMapper(), HomeAdMapper(), UserAdMapper())

        WarmUpLaunchPage(Dispatchers.IO, repo)()
        // Stopping the server here makes the config load fail; if that failure escaped LoadConfig,
        // runBlocking would rethrow it and fail the test.
        server.stop()
        LoadConfig(Dispatchers.IO, repo, TokenRepositoryImpl(retrofit, preferences))()

        assertEquals(LaunchPage(setOf("A page a day.", "Write it down.")), GetLaunchPage(Dispatchers.IO, repo)())
    }
}
