/*
 * Payment repository that reaches the server through a ProApi service created from Retrofit, with
 * each call wrapped in requestWithRetry. Order creation reads the raw JSON first, picks a Moshi
 * adapter by which key the JSON has, then maps the parsed order to a PayRequest. The product list
 * comes from the injected HijackedRequest when it is present, and from the server otherwise.
 */
package unnamed

import com.squareup.moshi.Moshi
import com.dornenex.toxx.data.data.PaymentOrderData
import org.json.JSONObject
import retrofit2.Retrofit
import dagger.Lazy

class PaymentRepositoryImpl(private val retrofit: Retrofit,
                            private val paymentStateDataMapper: PaymentStateDataMapper,
                            private val paymentDataMapper: PaymentOrderMapper,
                            private val productDataMapper: ProductDataMapper,
                            private val requestHijacker: Lazy<HijackedRequest>) : AccountRepository {

    override suspend fun requestCreatingOrder(orderId: String, payType: Int): PayRequest {
        val json = requestWithRetry {
            retrofit.create(ProApi::class.java).createOrder(orderId, payType).string()
        }
        val jsonObject = JSONObject(json)

        val moshi = Moshi.Builder().build()

        // The kind of order is told by the keys present in the response
        val jsonAdapter = when {
            jsonObject.has("payStr") -> moshi.adapter(PaymentOrderData.AliPay::class.java)
            jsonObject.has("partnerid") -> moshi.adapter(PaymentOrderData.WeChat::class.java)
            jsonObject.has("bargainorId") -> moshi.adapter(PaymentOrderData.Qq::class.java)
            else -> null
        }

        // The !! throws a NullPointerException when no key matched or fromJson returned null.
        return jsonAdapter?.fromJson(json)?.let {
            paymentDataMapper.toModel(it)
        }!!
    }

    override suspend fun requestPaymentState(): PaymentState {
        return requestWithRetry {
            paymentStateDataMapper.toModel(retrofit.create(ProApi::class.java).getPaymentState())
        }
    }

    /**
     * Each mapped product is cast to ProEntity, so any other subtype from the mapper throws
     * ClassCastException.
     */
    override suspend fun requestProProductInfo(): List<Product.ProEntity> {
        return requestWithRetry {
            // Lazy.get() is called here and again below; a null HijackedRequest takes the server
            // path, and a null product result becomes an empty list.
            if (requestHijacker.get() == null) {
                val vipItemList = retrofit.create(ProApi::class.java).getVipProducts()
                vipItemList.mapList(productDataMapper).map { it as Product.ProEntity }
            } else {
                requestHijacker.get()?.requestProProducts() ?: emptyList()
            }
        }
    }

}
