package com.dornenex.toxx.app.third.pay

import androidx.appcompat.app.AppCompatActivity

/**
 * The payment screen, opened by IntentNavigator.createMoneyIntent (extras product_name, product_id,
 * from). Only what payCoroutine calls is written yet.
 */
class MoneyActivity : AppCompatActivity() {
    /** A confirmed payment: the opener gets RESULT_OK. */
    fun setResult() {
        setResult(RESULT_OK)
    }
}
