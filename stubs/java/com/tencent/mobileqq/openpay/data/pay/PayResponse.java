// Stand-in for the Tencent QQ pay SDK (com.tencent.mobileqq.openpay; not served by any registry): no payment ever answers.
package com.tencent.mobileqq.openpay.data.pay;

import com.tencent.mobileqq.openpay.data.base.BaseResponse;

/** Answer to a QQ payment; not paid unless retCode is 0. */
public class PayResponse extends BaseResponse {
    public PayResponse() {
    }
}
