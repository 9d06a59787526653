/*
 * Drives the payment screen end to end. payScreen signs in with a QQ test answer, opens the pro
 * screen, waits for its two versions and the user, taps Go Pro, and builds the money activity from
 * the intent that was started for a result. PayTask and WXAPIFactory test hooks answer for the
 * payment SDKs, and the served backend records each order and says whether the user is pro. The
 * reset clears the hooks, the pro flag and the orders, so no test sees another's payments.
 */
package com.dornenex.toxx.app.third.pay

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.alipay.sdk.app.PayTask
import com.dornenex.toxx.FirstRunRunner
import com.dornenex.toxx.R
import com.dornenex.toxx.Toxx
import com.dornenex.toxx.app.list.idleUntil
import com.dornenex.toxx.app.settings.ProActivity
import com.dornenex.toxx.app.third.auth.AuthActivity
import com.dornenex.toxx.data.ServedScreenTest
import com.dornenex.toxx.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.UMShareAPI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.ProState

/** The pay screen as the pro screen's Go Pro opens it for a signed-in user, against the server replacement. */
@RunWith(FirstRunRunner::class)
class MoneyActivityTest : ServedScreenTest() {
    private val app = ApplicationProvider.getApplicationContext<Toxx>()
    private lateinit var pro: ProActivity

    @After
    fun reset() {
        PayTask.setTestAnswer(null)
        WXAPIFactory.setTestAnswer(null)
        UMShareAPI.setTestAnswer(null)
        // Resets the backend to a user who is not pro, with no orders.
        server.pro = false
        server.orders.clear()
    }

    /** Signs in with QQ on the sign-in screen, taps Go Pro on the pro screen and opens the screen it asks for. */
    private fun payScreen(): MoneyActivity {
        UMShareAPI.setTestAnswer(mapOf("uid" to "7", "name" to "Ann", "iconurl" to "http://a/i.png"))
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        auth.binding.viewAuthQqClickArea.performClick()
        idleUntil { auth.isFinishing }
        // Starts the pro screen with the same extras the test expects a caller to pass.
        val intent = Intent(app, ProActivity::class.java).putExtra("from", "cover").putExtra("add_more_time", false)
        pro = Robolectric.buildActivity(ProActivity::class.java, intent).setup().get()
        // Go Pro is tapped only once the list holds its two versions and the signed-in user has
        // loaded.
        idleUntil { pro.binding.listProVersions.adapter!!.itemCount == 2 && pro.viewModel.user.value != null }
        pro.binding.btnProGoPro.performClick()
        val next = shadowOf(pro).nextStartedActivityForResult
        // Asserts the request code Go Pro starts the money screen with.
        assertEquals(3011, next.requestCode)
        val money = Robolectric.buildActivity(MoneyActivity::class.java, next.intent).setup().get()
        // The QQ pay button becoming visible is taken to mean the screen has finished loading.
        idleUntil { money.findViewById<View>(R.id.btnMoneyQq).visibility == View.VISIBLE }
        // Clears toasts from sign-in and setup, so each test's wait ends on a toast from its own
        // payment.
        ShadowToast.reset()
        return money
    }

    /**
     * A screen that was not upgraded stays open and has not returned RESULT_OK, and the pro
     * screen's state is not pro; a null state counts as not pro.
     */
    private fun assertStaysNotPro(money: MoneyActivity) {
        assertFalse(money.isFinishing)
        assertNotEquals(Activity.RESULT_OK, shadowOf(money).resultCode)
        assertFalse((pro.viewModel.proState.value as ProState?)?.isPro ?: false)
    }

    @Test
    fun alipayMakesTheOrderOnTheServerAndTheCancelledAnswerKeepsTheScreen() {
        val money = payScreen()
        assertEquals("Pro 1 month", money.findViewById<TextView>(R.id.textMoneyProduct).text)

        money.findViewById<View>(R.id.btnMoneyAliPay).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        // Exactly one order is on the server, for `vip_month` with the Alipay choice, made before
        // any answer came back.
        assertEquals(listOf("vip_month" to MoneyActivity.ALI_PAY), server.orders)
        // With no PayTask answer set, this toast appears and the screen stays.
        assertEquals("未知错误 6001", ShadowToast.getTextOfLatestToast())
        assertStaysNotPro(money)
    }

    @Test
    fun aPaidAnswerClosesTheScreenOnlyOnceTheServerSaysPro() {
        val money = payScreen()
        // WeChat is absent: the order is made but not paid.
        money.findViewById<View>(R.id.btnMoneyWeChat).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        // The order is recorded even though no payment happened, and the not-paid toast is shown.
        assertEquals(listOf("vip_month" to MoneyActivity.WE_CHAT), server.orders)
        assertEquals(app.getString(R.string.money_not_paid), ShadowToast.getTextOfLatestToast())

        // WeChat's paid answer, while the server does not count the user as pro.
        WXAPIFactory.setTestAnswer(object : BaseResp() {
            override fun getType() = ConstantsAPI.COMMAND_PAY_BY_WX
        }.apply { errCode = BaseResp.ErrCode.ERR_OK })
        // Building the WeChat entry activity delivers the test answer set just above to the money
        // screen.
        Robolectric.buildActivity(WXPayEntryActivity::class.java).setup()
        val notProYet = app.getString(R.string.money_not_pro_yet)
        // The paid answer alone is not enough: the screen checks the server, shows the not-pro-yet
        // toast and stays open.
        idleUntil { ShadowToast.getTextOfLatestToast() == notProYet }
        assertEquals(notProYet, ShadowToast.getTextOfLatestToast())
        assertStaysNotPro(money)

        // Now the server counts the user as pro and Alipay answers with the test code, and only
        // then does the screen finish with RESULT_OK.
        server.pro = true
        PayTask.setTestAnswer("9000")
        money.findViewById<View>(R.id.btnMoneyAliPay).performClick()
        idleUntil { money.isFinishing }
        assertTrue(money.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(money).resultCode)
    }
}
