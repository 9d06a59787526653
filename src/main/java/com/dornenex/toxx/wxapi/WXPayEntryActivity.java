/*
 * Receives WeChat pay callbacks. onCreate creates and registers the API client, then hands it the
 * launching intent. onNewIntent hands later intents to the same client, and each response is
 * passed to a PayResultTask on the main thread before the activity finishes.
 */
package com.dornenex.toxx.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.MainThreadRunner;

public final class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Assigned in onCreate, which runs before onNewIntent, so handleIntent always has a client.
     */
    public IWXAPI api;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");

        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Intents that arrive while the activity is still alive are sent through the same client,
        // so they also end in onResp.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        MainThreadRunner.runOnMainThread(new PayResultTask(baseResp, this));
        finish();
    }
}
