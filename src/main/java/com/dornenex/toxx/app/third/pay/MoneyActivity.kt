package com.dornenex.toxx.app.third.pay

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dornenex.toxx.R
import com.dornenex.toxx.app.base.di.BaseInjectableActivity
import com.dornenex.toxx.domain.usecases.payment.CreateOrder
import com.dornenex.toxx.presentation.third.MoneyViewModel
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mobileqq.openpay.api.OpenApiFactory
import com.tencent.mobileqq.openpay.data.pay.PayApi
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.AnalyticsEvents
import unnamed.BitmapUtils
import unnamed.Outcome
import unnamed.PayRequest
import unnamed.PaymentState
import unnamed.UpdateProState
import unnamed.UseCaseResult
import unnamed.observeNonNull

/**
 * The payment screen, opened by IntentNavigator.createMoneyIntent (extras product_name, product_id,
 * from): the pay channels the server's payment config switches on; the one chosen creates the order
 * on the server and hands it to that channel's SDK (Alipay through payCoroutine; WeChat Pay and QQ
 * Wallet answer through the local broadcasts of WXPayEntryActivity and QqPayCallbackActivity).
 */
class MoneyActivity : BaseInjectableActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var updateProState: UpdateProState

    val viewModel: MoneyViewModel by viewModels { viewModelFactory }

    private var from = ""

    /** The order this screen asked for; an outcome kept from before a recreation is not paid again. */
    private var ordered: CreateOrder.CreateOrderParams? = null

    /** The WeChat Pay and QQ Wallet answers; extra_result tells whether the order was paid. */
    private val payResultReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.getBooleanExtra("extra_result", false)) setResult() else notPaid()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_money)
        val productId = intent.getStringExtra("product_id")
        if (productId == null) {
            finish()
            return
        }
        from = intent.getStringExtra("from") ?: ""
        findViewById<TextView>(R.id.textMoneyProduct).text = intent.getStringExtra("product_name")
        findViewById<View>(R.id.btnMoneyClose).setOnClickListener { finish() }
        for ((id, payType) in listOf(R.id.btnMoneyAliPay to ALI_PAY, R.id.btnMoneyWeChat to WE_CHAT, R.id.btnMoneyQq to QQ)) {
            findViewById<View>(id).setOnClickListener {
                ordered = CreateOrder.CreateOrderParams(productId, payType)
                viewModel.orderRequest.value = ordered
            }
        }
        observeNonNull(viewModel.paymentConfigResult) { outcome ->
            if (outcome is Outcome.Success<*, *>) {
                val state = outcome.result as PaymentState
                show(R.id.btnMoneyAliPay, state.aliPay)
                show(R.id.btnMoneyWeChat, state.weChatPay)
                show(R.id.btnMoneyQq, state.qqPay)
            } else if (outcome is Outcome.Failed<*>) {
                toast(outcome.exception)
            }
        }
        observeNonNull(viewModel.orderResult) { outcome ->
            if (outcome is Outcome.Success<*, *> && outcome.params === ordered) {
                AnalyticsEvents.Tracker.INSTANCE.track("order", from)
                pay(outcome as Outcome<*, PayRequest>)
            } else if (outcome is Outcome.Failed<*> && outcome.params === ordered) {
                toast(outcome.exception)
            }
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(payResultReceiver,
            IntentFilter("action_we_chat").apply { addAction("action_qq") })
        viewModel.paymentConfigRequest.value = Unit
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(payResultReceiver)
        super.onDestroy()
    }

    /** Hands the order the server made to its channel's SDK. */
    private fun pay(order: Outcome<*, PayRequest>) {
        when (val request = (order as Outcome.Success).result) {
            is PayRequest.AliPay -> lifecycleScope.launch { payCoroutine(this@MoneyActivity, order) }
            is PayRequest.WeChat -> {
                val api = WXAPIFactory.createWXAPI(this, request.appId)
                api.registerApp(request.appId)
                val payReq = PayReq().apply {
                    appId = request.appId
                    partnerId = request.partnerId
                    prepayId = request.prepayId
                    packageValue = request.packageName
                    nonceStr = request.noncestr
                    timeStamp = request.timestamp
                    sign = request.sign
                }
                // WeChat answers through WXPayEntryActivity; false: it could not be asked.
                if (!api.sendReq(payReq)) notPaid()
            }
            is PayRequest.Qq -> {
                val payApi = PayApi().apply {
                    appId = request.appId
                    serialNumber = request.tokenId
                    callbackScheme = "qwallet" + request.appId
                    tokenId = request.tokenId
                    pubAcc = request.pubAcc
                    nonce = request.nonce
                    timeStamp = System.currentTimeMillis() / 1000
                    bargainorId = request.bargainorId
                    sig = request.sign
                    sigType = "HMAC-SHA1"
                }
                // QQ answers through QqPayCallbackActivity; false: it could not be asked.
                if (!OpenApiFactory.getInstance(this, request.appId).execApi(payApi)) notPaid()
            }
        }
    }

    /**
     * A confirmed payment: the server's pro state decides; the opener gets RESULT_OK only once the
     * server counts the user as pro.
     */
    fun setResult() {
        AnalyticsEvents.Tracker.INSTANCE.track("buy", from)
        lifecycleScope.launch {
            val state = updateProState(Unit)
            if (state is UseCaseResult.Success && state.data.isPro) {
                setResult(RESULT_OK)
                finish()
            } else {
                Toast.makeText(this@MoneyActivity, R.string.money_not_pro_yet, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun notPaid() = Toast.makeText(this, R.string.money_not_paid, Toast.LENGTH_SHORT).show()

    private fun toast(e: Throwable) =
        Toast.makeText(this, BitmapUtils.centerAlignText(e.localizedMessage.toString()), Toast.LENGTH_SHORT).show()

    private fun show(id: Int, on: Boolean) {
        findViewById<View>(id).visibility = if (on) View.VISIBLE else View.GONE
    }

    companion object {
        /** The pay types the server's order/create takes. */
        const val ALI_PAY = 1
        const val WE_CHAT = 2
        const val QQ = 3
    }
}
