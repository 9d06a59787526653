/*
 * Turns a WeChat SDK response into a local broadcast. When invoked as a no-argument function, it
 * reports success only for a pay-type response whose errCode is ERR_OK, and sends that boolean as
 * "extra_result" on the action "action_we_chat" through the activity's LocalBroadcastManager.
 */
package com.dornenex.toxx.wxapi;

import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PayResultTask extends Lambda<Unit> implements Function0<Unit> {

    public final BaseResp resp;
    public final WXPayEntryActivity activity;

    @Override
    public Unit invoke() {
        boolean result = false;
        // A null response or any non-pay response type is reported as failure rather than being
        // skipped, so a receiver always gets a result.
        if (resp != null && resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                result = true;
            }
        }

        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("action_we_chat")
                .putExtra("extra_result", result));

        return Unit.INSTANCE;
    }

    public PayResultTask(BaseResp resp, WXPayEntryActivity activity) {
        // Arity 0 matches the Function0 interface that invoke implements.
        super(0);
        this.resp = resp;
        this.activity = activity;
    }
}
