/*
 * Runs the membership and gold use cases against the local server, with UserRepositoryImpl and
 * TokenRepositoryImpl over one SharedPreferences file, then reads back what was stored.
 */
package com.dornenex.toxx.domain

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.dornenex.toxx.data.appRetrofit
import com.dornenex.toxx.data.startServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.GetProState
import unnamed.ProState
import unnamed.RefreshUserProperty
import unnamed.TryToRefreshUserProperty
import unnamed.TokenRepositoryImpl
import unnamed.UpdateProState
import unnamed.UseCaseResult
import unnamed.UserRepositoryImpl
import unnamed.invoke

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserUseCasesTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own server, which stop()
     * shuts down afterwards.
     */
    private val server = startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun theServersMembershipIsStored() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val preferences = app.getSharedPreferences("test", Context.MODE_PRIVATE)
        val retrofit = appRetrofit(app, preferences)
        val repo = UserRepositoryImpl(app, retrofit, preferences)
        val updateProState = UpdateProState(Dispatchers.IO, { it }, repo, TokenRepositoryImpl(retrofit, preferences))

        // The first update returns the server's initial state, not pro; pro is then switched on at
        // the server, and a second update must store it.
        assertEquals(UseCaseResult.Success(ProState(false, false)), updateProState())
        server.pro = true
        updateProState()

        // A new repository over the same preferences reads the state, so the check goes through
        // what was stored and not through the first repository instance.
        assertEquals(ProState(true, false), GetProState(UserRepositoryImpl(app, retrofit, preferences))().first())
    }

    @Test
    fun theServersGoldIsStored() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val preferences = app.getSharedPreferences("test", Context.MODE_PRIVATE)
        val retrofit = appRetrofit(app, preferences)
        val repo = UserRepositoryImpl(app, retrofit, preferences)
        server.gold = 7

        // TryToRefreshUserProperty is given a RefreshUserProperty over the same repository;
        // afterwards the server's 7 gold must be in pref_user_gold.
        TryToRefreshUserProperty(Dispatchers.IO, repo, RefreshUserProperty(Dispatchers.IO, repo, TokenRepositoryImpl(retrofit, preferences)))()

        assertEquals(7, preferences.getInt("pref_user_gold", 0))
    }
}
