package unnamed

/** Orders, the pay channels on offer and the pro products, as the server tells them. */
interface AccountRepository {
    suspend fun requestCreatingOrder(orderId: String, payType: Int): PayRequest

    suspend fun requestPaymentState(): PaymentState

    suspend fun requestProProductInfo(): List<Product.ProEntity>
}
