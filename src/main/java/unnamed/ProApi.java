package unnamed;

import com.dornenex.toxx.data.data.PaymentStateData;
import com.dornenex.toxx.data.data.ProState;
import com.dornenex.toxx.data.data.ProductData;

import java.util.List;

public interface ProApi {
  @Auth @Post("order/create") public Object createOrder(@Field("productId") String product,
      @Field("payType") int payType, Continuation<? super OrderResult> continuation);

  @Post("order/vip/verification") public Object verifyVip(Continuation<? super ProState> continuation);

  @Get("config/pay") public Object getPaymentState(Continuation<? super PaymentStateData>
      continuation);

  @Get("order/vip/product") public Object getVipProducts(Continuation<? super List<ProductData.ProData>> continuation);
}
