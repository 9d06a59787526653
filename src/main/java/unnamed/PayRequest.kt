/*
 * Carries the parameters for one payment request as sealed variants, so a when over PayRequest
 * covers AliPay, WeChat and Qq.
 */
package unnamed

sealed class PayRequest {
    data class AliPay(
        val payStr: String
    ) : PayRequest()

    /**
     * Every field is a String, timestamp included.
     */
    data class WeChat(
        val appId: String,
        val partnerId: String,
        val prepayId: String,
        val packageName: String,
        val noncestr: String,
        val timestamp: String,
        val sign: String,
    ) : PayRequest()

    data class Qq(
        val appId: String,
        val bargainorId: String,
        val tokenId: String,
        val pubAcc: String,
        val nonce: String,
        val sign: String,
    ) : PayRequest()
}
