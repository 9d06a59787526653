/*
 * Checks that the WeChat pay entry activity, given a pay response with ERR_OK through
 * WXAPIFactory's test answer, broadcasts a true result on the local action_we_chat broadcast and
 * then finishes. The receiver records each broadcast's extra_result, and the test expects exactly
 * one true.
 */
package com.dornenex.toxx.wxapi

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.WXAPIFactory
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
class WXPayEntryActivityTest {
    /**
     * Clears the test answer so it cannot leak into other tests.
     */
    @After
    fun reset() = WXAPIFactory.setTestAnswer(null)

    @Test
    fun paidResponseIsBroadcast() {
        val results = mutableListOf<Boolean>()
        LocalBroadcastManager.getInstance(ApplicationProvider.getApplicationContext<Context>()).registerReceiver(
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // The default is false, so a broadcast that lacks the extra would read as
                    // failure and fail the assertion.
                    results += intent.getBooleanExtra("extra_result", false)
                }
            }, IntentFilter("action_we_chat"))
        // An anonymous BaseResp whose type is the pay command and whose errCode is ERR_OK.
        WXAPIFactory.setTestAnswer(object : BaseResp() {
            override fun getType() = ConstantsAPI.COMMAND_PAY_BY_WX
        }.apply { errCode = BaseResp.ErrCode.ERR_OK })

        val activity = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()

        // Exactly one broadcast arrived, carrying true.
        assertEquals(listOf(true), results)
        assertTrue(activity.isFinishing)
    }
}
