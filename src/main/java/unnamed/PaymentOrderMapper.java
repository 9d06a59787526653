/*
 * Turns a payment order into the request for one of three payment channels, chosen by the order's
 * concrete subtype. Each field is copied across in constructor order, and only the WeChat
 * timestamp changes type.
 */
package unnamed;

import com.dornenex.toxx.data.data.PaymentOrderData;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/** Maps a {@link PaymentOrderData} to a {@link PayRequest}; the reverse direction is not supported. */
public final class PaymentOrderMapper extends Mapper<PaymentOrderData, PayRequest> {
  public PaymentOrderMapper() {}

  @Override
  public PayRequest toModel(PaymentOrderData from) {
    Intrinsics.checkNotNullParameter(from, "from");
    if(from instanceof PaymentOrderData.AliPay) {
      return new PayRequest.AliPay(((PaymentOrderData.AliPay)from).payStr);
    }
    if(from instanceof PaymentOrderData.WeChat) {
      final PaymentOrderData.WeChat weChat = ((PaymentOrderData.WeChat)from);
      // The numeric timestamp becomes decimal text, so 1700000000 is passed as "1700000000".
      return new PayRequest.WeChat(weChat.appId, weChat.partnerId, weChat.prepayId, weChat.packageName, weChat.noncestr, String.valueOf(weChat.timestamp), weChat.sign);
    }
    if(from instanceof PaymentOrderData.Qq) {
      final PaymentOrderData.Qq qq = ((PaymentOrderData.Qq)from);
      final String appId = qq.appId;
      return new PayRequest.Qq(appId, qq.bargainorId, qq.tokenId, qq.pubAcc, qq.nonce, qq.sign);
    }
    // Any PaymentOrderData subtype other than the three handled above reaches this line and
    // throws.
    throw new NoWhenBranchMatchedException();
  }

  @Override
  public PaymentOrderData toData(PayRequest o) {
    Intrinsics.checkNotNullParameter(o, "from");
    throw new IllegalStateException();
  }
}
