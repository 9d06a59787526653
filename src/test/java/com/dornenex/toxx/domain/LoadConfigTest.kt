package com.dornenex.toxx.domain

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.dornenex.toxx.data.appRetrofit
import com.dornenex.toxx.data.startServer
import com.dornenex.toxx.domain.usecases.launch.LoadConfig
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.DataRepository
import unnamed.TokenRepositoryImpl
import unnamed.invoke

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoadConfigTest {

    @Test
    fun aFailingConfigLoadDoesNotReachTheCaller() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val preferences = app.getSharedPreferences("test", Context.MODE_PRIVATE)
        val server = startServer()
        val tokens = TokenRepositoryImpl(appRetrofit(app, preferences), preferences)
        server.stop()
        val calls = mutableListOf<String>()
        val repo = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DataRepository::class.java)) { _, method, _ ->
            calls += method.name
            throw IllegalStateException("down")
        } as DataRepository

        LoadConfig(Dispatchers.IO, repo, tokens)()

        // No token could be had, so the config was not asked for either.
        assertEquals(emptyList<String>(), calls)
    }
}
