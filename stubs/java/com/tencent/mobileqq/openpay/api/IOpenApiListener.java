// Stand-in for the Tencent QQ pay SDK (com.tencent.mobileqq.openpay; not served by any registry): no payment ever answers.
package com.tencent.mobileqq.openpay.api;

import com.tencent.mobileqq.openpay.data.base.BaseResponse;

/** Receives a QQ pay response. */
public interface IOpenApiListener {
    void onOpenResponse(BaseResponse response);
}
