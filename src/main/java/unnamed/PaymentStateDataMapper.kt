package unnamed

import com.dornenex.toxx.data.data.PaymentStateData

/** The server's pay switches (1 = on) and the PaymentState they make. */
class PaymentStateDataMapper : Mapper<PaymentStateData, PaymentState>() {
    override fun toModel(from: PaymentStateData) = PaymentState(from.weChatPay == 1, from.qqPay == 1, from.aliPay == 1)

    override fun toData(from: PaymentState) =
        PaymentStateData(if (from.weChatPay) 1 else 0, if (from.qqPay) 1 else 0, if (from.aliPay) 1 else 0)
}
