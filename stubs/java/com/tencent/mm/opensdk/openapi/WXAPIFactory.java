// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk; not served by any registry): WeChat counts as absent, nothing is sent, no response arrives.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Hands out the WeChat API: registerApp and sendReq return false, getWXAppSupportAPI 0, and
 * handleIntent returns false without calling the handler, unless a test set a response with
 * setTestAnswer: then handleIntent hands that to handler.onResp and returns true.
 */
public final class WXAPIFactory {
    private static volatile BaseResp testResponse;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return false;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                BaseResp response = testResponse;
                if (response == null || handler == null) {
                    return false;
                }
                handler.onResp(response);
                return true;
            }

            @Override
            public int getWXAppSupportAPI() {
                return 0;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }
        };
    }

    /** Test only: the response every later handleIntent delivers; null restores "nothing". */
    public static void setTestAnswer(BaseResp response) {
        testResponse = response;
    }
}
