// Stand-in for the Tencent QQ pay SDK (com.tencent.mobileqq.openpay; not served by any registry): no payment ever answers.
package com.tencent.mobileqq.openpay.api;

import android.content.Intent;
import com.tencent.mobileqq.openpay.data.pay.PayApi;

/** QQ pay API. */
public interface IOpenApi {
    boolean handleIntent(Intent intent, IOpenApiListener listener);

    /** Hands a payment to QQ; false: QQ is absent, nothing is paid. */
    boolean execApi(PayApi api);
}
