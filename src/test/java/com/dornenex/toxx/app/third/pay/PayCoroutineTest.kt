package com.dornenex.toxx.app.third.pay

import android.app.Activity
import android.app.Application
import com.alipay.sdk.app.PayTask
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import unnamed.Outcome
import unnamed.PayRequest

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PayCoroutineTest {
    private val activity = Robolectric.buildActivity(MoneyActivity::class.java).setup().get()
    private val order = Outcome.Success<String, PayRequest>("product", PayRequest.AliPay("order"))

    @After
    fun reset() = PayTask.setTestAnswer(null)

    @Test
    fun cancelledPaymentSetsNoResult() {
        runBlocking { payCoroutine(activity, order) }
        assertEquals("未知错误 6001", ShadowToast.getTextOfLatestToast())
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun paidPaymentSetsResult() {
        PayTask.setTestAnswer("9000")
        runBlocking { payCoroutine(activity, order) }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
