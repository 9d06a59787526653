/*
 * Checks TokenRepositoryImpl against a ToxxServer: the token is fetched once and then kept in
 * preferences, and UpdateInstallTime stores the install date it gets from the server. Each test
 * builds its own client over a preferences file named test, and the server is stopped after each
 * test.
 */
package com.dornenex.toxx.data

import android.app.Application
import android.content.Context
import android.text.format.DateUtils
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.TokenRepositoryImpl
import unnamed.UpdateInstallTime
import unnamed.invoke

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TokenRepositoryImplTest {
    private val server = startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun theTokenIsAskedOnceAndKept() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val preferences = app.getSharedPreferences("test", Context.MODE_PRIVATE)
        val repo = TokenRepositoryImpl(appRetrofit(app, preferences), preferences)

        // The first call has to reach the server. Both the token it returns and a device_id must
        // then be in preferences.
        val token = repo.loadUserName()

        assertEquals(token, preferences.getString("token", null))
        assertNotNull(preferences.getString("device_id", null))
        // With the server stopped, the second call can answer only from preferences.
        server.stop()
        assertEquals(token, repo.loadUserName())
    }

    @Test
    fun theInstallDateIsTheServersFirstInstallDay() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val preferences = app.getSharedPreferences("test", Context.MODE_PRIVATE)
        val repo = TokenRepositoryImpl(appRetrofit(app, preferences), preferences)

        // UpdateInstallTime is called through the imported invoke operator.
        UpdateInstallTime(Dispatchers.IO, repo, preferences)()

        // Integer division by a day's milliseconds counts whole days, so the check passes for any
        // stored time from 3 days back up to just under 4 days back.
        val days = (System.currentTimeMillis() - preferences.getLong("install_date2", 0L)) / DateUtils.DAY_IN_MILLIS
        assertEquals(3L, days)
    }
}
