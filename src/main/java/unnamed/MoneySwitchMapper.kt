package unnamed

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import com.dornenex.toxx.domain.usecases.payment.CreateOrder
import com.dornenex.toxx.presentation.third.MoneyViewModel

/**
 * MoneyViewModel's switchMap functions, told apart by kind. 1: a request on paymentConfigRequest becomes
 * the outcome of RequestPaymentConfig; 0: the CreateOrderParams on orderRequest become the outcome of
 * CreateOrder.
 */
class MoneySwitchMapper(private val viewModel: MoneyViewModel, private val kind: Int) : Function<Any?, LiveData<Any?>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): LiveData<Any?> = when (kind) {
        1 -> viewModel.requestPaymentConfig.run(Unit)
        else -> viewModel.createOrder.run(input as CreateOrder.CreateOrderParams)
    } as LiveData<Any?>
}
