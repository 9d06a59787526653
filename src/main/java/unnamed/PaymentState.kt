package unnamed

/** Which pay channels the server has switched on. */
data class PaymentState(val weChatPay: Boolean, val qqPay: Boolean, val aliPay: Boolean)
