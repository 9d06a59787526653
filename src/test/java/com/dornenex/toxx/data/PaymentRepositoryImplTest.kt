/*
 * Checks the payment repository and the CreateOrder use case against a ToxxServer, through the
 * same Retrofit client the app builds. JUnit builds a new instance for each test method, so every
 * test gets its own server, preferences-backed client and repository, and the server is stopped
 * after it. One test checks that consecutive orders come back as the pay channel the server
 * answered with, and that the server recorded each order. The other test checks how the payment
 * state and the pro products are mapped.
 */
package com.dornenex.toxx.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dornenex.toxx.data.repositories.RepositoryModule
import com.dornenex.toxx.domain.usecases.payment.CreateOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.PayRequest
import unnamed.PaymentState
import unnamed.PreferenceUtils
import unnamed.Product
import unnamed.TokenRepositoryImpl

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentRepositoryImplTest {
    /**
     * Declared first so the server is running, with its address set as the toxx.baseUrl property,
     * before the fields below build the client; field initializers run in declaration order.
     */
    private val server = startServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val preferences = PreferenceUtils.getPreferences(app)
    private val retrofit = appRetrofit(app, preferences)
    private val repo = RepositoryModule.provideAccountRepository(retrofit) { null }

    @After
    fun stop() = server.stop()

    @Test
    fun anOrderIsReadAsThePayChannelItsAnswerIsFor() = runBlocking {
        // The second argument is an identity function, and the token repository shares the client
        // and preferences with the payment repository.
        val createOrder = CreateOrder(Dispatchers.IO, { it }, repo, TokenRepositoryImpl(retrofit, preferences))

        // The first order, of vip_month, must come back as an AliPay request, and the cast on the
        // next line fails the test if the second order is not WeChat.
        assertEquals(PayRequest.AliPay("order-1"), createOrder(CreateOrder.CreateOrderParams("vip_month", 1)))
        val weChat = createOrder(CreateOrder.CreateOrderParams("vip_year", 2)) as PayRequest.WeChat
        // The WeChat timestamp is compared as the string "0", not as a number.
        assertEquals(listOf("order-2", "0"), listOf(weChat.prepayId, weChat.timestamp))
        // The server keeps each order's product id and count in arrival order.
        assertEquals(listOf("vip_month" to 1, "vip_year" to 2), server.orders)
        // Creating orders alone must leave the user not pro on the server.
        assertEquals(false, server.pro)
    }

    @Test
    fun payChannelsAndProProductsAreMapped() = runBlocking {
        assertEquals(PaymentState(true, true, true), repo.requestPaymentState())
        assertEquals(
            Product.ProEntity("vip_month", "Month", "Pro 1 month", "12", "18", true),
            repo.requestProProductInfo().first()
        )
    }
}
