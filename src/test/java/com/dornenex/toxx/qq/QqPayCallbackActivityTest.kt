/*
 * Checks that the QQ pay callback activity, given a PayResponse through OpenApiFactory's test
 * answer, broadcasts a false result on the local action_qq broadcast and then finishes. The
 * receiver records the extra_result of every broadcast it gets, and the test expects exactly one
 * false.
 */
package com.dornenex.toxx.qq

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.tencent.mobileqq.openpay.api.OpenApiFactory
import com.tencent.mobileqq.openpay.data.pay.PayResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QqPayCallbackActivityTest {
    /**
     * Clears the test answer so it cannot leak into other tests.
     */
    @After
    fun reset() = OpenApiFactory.setTestAnswer(null)

    @Test
    fun failedPaymentIsBroadcast() {
        val results = mutableListOf<Boolean>()
        LocalBroadcastManager.getInstance(ApplicationProvider.getApplicationContext<Context>()).registerReceiver(
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // The default is true, so a broadcast that lacks the extra would read as
                    // success and fail the assertion.
                    results += intent.getBooleanExtra("extra_result", true)
                }
            }, IntentFilter("action_qq"))
        // A PayResponse with no fields set is the answer the activity reads as a failed payment.
        OpenApiFactory.setTestAnswer(PayResponse())

        // setup drives the activity through create, start and resume.
        val activity = Robolectric.buildActivity(QqPayCallbackActivity::class.java).setup().get()

        // Exactly one broadcast arrived, carrying false.
        assertEquals(listOf(false), results)
        assertTrue(activity.isFinishing)
    }
}
