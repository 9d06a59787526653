// Stand-in for the Tencent QQ pay SDK (com.tencent.mobileqq.openpay; not served by any registry): no payment ever answers.
package com.tencent.mobileqq.openpay.api;

import android.content.Context;
import android.content.Intent;
import com.tencent.mobileqq.openpay.data.base.BaseResponse;

/**
 * Hands out the QQ pay API. execApi returns false (QQ is absent). Its handleIntent finds no response and returns false, unless a test
 * set one with setTestAnswer: then it hands that to the listener and returns true.
 */
public final class OpenApiFactory {
    private static volatile BaseResponse testResponse;

    private OpenApiFactory() {
    }

    public static IOpenApi getInstance(Context context, String appId) {
        return new IOpenApi() {
            @Override
            public boolean handleIntent(Intent intent, IOpenApiListener listener) {
                BaseResponse response = testResponse;
                if (response == null || listener == null) {
                    return false;
                }
                listener.onOpenResponse(response);
                return true;
            }

            @Override
            public boolean execApi(com.tencent.mobileqq.openpay.data.pay.PayApi api) {
                return false;
            }
        };
    }

    /** Test only: the response every later handleIntent delivers (e.g. a PayResponse with retCode 0); null restores "nothing". */
    public static void setTestAnswer(BaseResponse response) {
        testResponse = response;
    }
}
