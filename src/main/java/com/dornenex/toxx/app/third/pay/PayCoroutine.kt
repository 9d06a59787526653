/*
 * Runs an Alipay payment for a request the caller already obtained and tells the user how it
 * ended. The SDK's payV2 call runs on the IO dispatcher and its resultStatus string is mapped to a
 * finished flag; only "9000" calls activity.setResult, and the other codes show a toast. Any
 * exception other than cancellation, including a failed cast of the outcome, ends in a generic
 * failure toast.
 */
package com.dornenex.toxx.app.third.pay

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import android.widget.Toast
import com.alipay.sdk.app.PayTask
import kotlinx.coroutines.withContext
import unnamed.Outcome
import unnamed.PayRequest

suspend fun payCoroutine(activity: MoneyActivity, resultProvider: Outcome<*, PayRequest>) {
    try {
        // Only the SDK call runs in the background; the toasts below need the caller's (main)
        // thread.
        val status = withContext(Dispatchers.IO) {
            // Both casts throw ClassCastException when the outcome is not a Success holding an
            // AliPay request; the catch below turns that into the failure toast.
            val payResult = resultProvider as Outcome.Success
            val payOrderParams = payResult.result as PayRequest.AliPay
            val payTask = PayTask(activity)
            val payResultMap = payTask.payV2(payOrderParams.payStr, true)
            // A missing key yields the string "null" from toString, which falls to the else
            // branch.
            payResultMap["resultStatus"].toString()
        }
        val finished = when (status) {
            "9000" -> {
                // success
                true
            }
            "8000" -> {
                // wait
                Toast.makeText(activity, "订单处理中，请重启应用", Toast.LENGTH_SHORT).show()
                false
            }
            "6004" -> {
                // unknown
                Toast.makeText(activity, "支付结果未知，请重启应用", Toast.LENGTH_SHORT).show()
                false
            }
            else -> {
                Toast.makeText(activity, "未知错误 $status", Toast.LENGTH_SHORT).show()
                false
            }
        }
        if (finished) {
            activity.setResult()
        }
    } catch (e: Exception) {
        // Cancellation is rethrown so a cancelled coroutine stops instead of being reported as a
        // payment failure.
        if (e is CancellationException) throw e
        Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show()
    }
}
