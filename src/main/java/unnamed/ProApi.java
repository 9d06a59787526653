/*
 * Retrofit declarations for the purchase backend: creating an order for a product and pay type,
 * verifying VIP status, reading payment configuration, reporting a store purchase by token, order
 * id, SKU and time, and listing VIP products. Each method takes a Continuation so Kotlin
 * coroutines call it as a suspending function; form-encoded POSTs send their @Field arguments as
 * form fields.
 */
package unnamed;

import com.dornenex.toxx.data.data.PaymentStateData;
import com.dornenex.toxx.data.data.ProState;
import com.dornenex.toxx.data.data.ProductData;

import java.util.List;
import kotlin.coroutines.Continuation;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ProApi {
  @Auth @FormUrlEncoded @POST("order/create") public Object createOrder(@Field("productId") String product,
      @Field("payType") int payType, Continuation<? super ResponseBody> continuation);

  @POST("order/vip/verification") public Object verifyVip(Continuation<? super ProState> continuation);

  @GET("config/pay") public Object getPaymentState(Continuation<? super PaymentStateData>
      continuation);

  @Auth @FormUrlEncoded @POST("order/google/track") public Object trackGooglePlayPurchase(
      @Field("purchaseToken") String token, @Field("orderId") String order, @Field("sku") String sku,
      @Field("purchaseTime") long time, Continuation<? super ResponseBody> continuation);

  @GET("order/vip/product") public Object getVipProducts(Continuation<? super List<ProductData.ProData>> continuation);
}
