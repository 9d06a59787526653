package com.dornenex.toxx.presentation.di

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import com.dornenex.toxx.data.appRetrofit
import com.dornenex.toxx.data.repositories.RepositoryModule
import com.dornenex.toxx.data.startServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.GetProState
import unnamed.GetUser
import unnamed.Outcome
import unnamed.PreferenceUtils
import unnamed.ProState
import unnamed.ProViewModel
import unnamed.Product
import unnamed.TokenRepositoryImpl
import unnamed.UpdateProState
import unnamed.UserRepositoryImpl

/** The pro screen's view model as ViewModelModule builds it, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProViewModelTest {
    private val sharedBaseUrl: String? = System.getProperty("toxx.baseUrl")
    private val server = startServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val preferences = PreferenceUtils.getPreferences(app)
    private val retrofit = appRetrofit(app, preferences)
    private val users = UserRepositoryImpl(app, retrofit, preferences)
    private val viewModel = ViewModelModule.proViewModel(Dispatchers.IO, { it }, GetUser(users), GetProState(users),
        UpdateProState(Dispatchers.IO, { it }, users, TokenRepositoryImpl(retrofit, preferences)),
        RepositoryModule.provideAccountRepository(retrofit) { null }) as ProViewModel

    @After
    fun stop() {
        server.stop()
        sharedBaseUrl?.let { System.setProperty("toxx.baseUrl", it) } ?: System.clearProperty("toxx.baseUrl")
    }

    @Test
    fun showsTheServersProductsAndIsProOnlyOnceTheServerSaysSo() {
        val products = (viewModel.products as LiveData<Any?>).awaited { it !is Outcome.Processing<*> }
        assertEquals("vip_month", ((products as Outcome.Success<*, *>).result as List<Product.ProEntity>).first().id)

        runBlocking { viewModel.updateProState(Unit) }
        assertEquals(false, (viewModel.proState as LiveData<ProState>).awaited { true }.isPro)
        server.pro = true
        runBlocking { viewModel.updateProState(Unit) }
        assertEquals(true, (viewModel.proState as LiveData<ProState>).awaited { it.isPro }.isPro)
    }
}
