/*
 * Checks the pro screen view model that ViewModelModule builds, over the server replacement's
 * user, token and account repositories. It waits for the product list, then asks for the pro state
 * before and after the server replacement starts answering pro.
 */
package com.dornenex.toxx.presentation.di

import android.app.Application
import androidx.lifecycle.LiveData
import com.dornenex.toxx.data.repositories.RepositoryModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.GetProState
import unnamed.GetUser
import unnamed.Outcome
import unnamed.ProState
import unnamed.ProViewModel
import unnamed.Product
import unnamed.UpdateProState

/** The pro screen's view model as ViewModelModule builds it, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProViewModelTest : ServerBackedTest() {
    private val viewModel = ViewModelModule.proViewModel(Dispatchers.IO, { it }, GetUser(users), GetProState(users),
        UpdateProState(Dispatchers.IO, { it }, users, tokens),
        RepositoryModule.provideAccountRepository(retrofit) { null }) as ProViewModel

    @Test
    fun showsTheServersProductsAndIsProOnlyOnceTheServerSaysSo() {
        // Waits past Processing, after which products must be a success whose first entry is
        // vip_month.
        val products = (viewModel.products as LiveData<Any?>).awaited { it !is Outcome.Processing<*> }
        assertEquals("vip_month", ((products as Outcome.Success<*, *>).result as List<Product.ProEntity>).first().id)

        runBlocking { viewModel.updateProState(Unit) }
        assertEquals(false, (viewModel.proState as LiveData<ProState>).awaited { true }.isPro)
        // Flips the server replacement's answer, and only the next updateProState makes proState
        // report pro.
        server.pro = true
        runBlocking { viewModel.updateProState(Unit) }
        assertEquals(true, (viewModel.proState as LiveData<ProState>).awaited { it.isPro }.isPro)
    }
}
