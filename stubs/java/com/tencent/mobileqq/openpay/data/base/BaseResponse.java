// Stand-in for the Tencent QQ pay SDK (com.tencent.mobileqq.openpay; not served by any registry): no payment ever answers.
package com.tencent.mobileqq.openpay.data.base;

/** A QQ response; retCode 0 means success, anything else failure (default -1). */
public abstract class BaseResponse {
    public int retCode = -1;

    public boolean isSuccess() {
        return retCode == 0;
    }
}
