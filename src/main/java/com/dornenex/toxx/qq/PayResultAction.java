/*
 * Zero-argument Kotlin callback that reports a QQ open-pay outcome to the rest of the app.
 * QqPayCallbackActivity builds one per response and hands it to the main-thread runner.
 */
package com.dornenex.toxx.qq;

import android.content.Intent;

import com.tencent.mobileqq.openpay.data.base.BaseResponse;
import com.tencent.mobileqq.openpay.data.pay.PayResponse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import kotlin.Unit;

/**
 * Turns a QQ pay response into a local broadcast; the activity serves only as the context for
 * LocalBroadcastManager.
 */
public final class PayResultAction extends Lambda<Unit> implements Function0<Unit> {

  public final BaseResponse response;

  public final QqPayCallbackActivity activity;

  public PayResultAction(final BaseResponse response,
                         final QqPayCallbackActivity activity) {
    // The 0 passed to Lambda is the callback's arity, matching Function0.
    super(0);
    this.response = response;
    this.activity = activity;
  }

  @Override
  public Unit invoke() {
    // True only for a PayResponse whose isSuccess() is true; any other BaseResponse subtype, or
    // null, gives false.
    final boolean result = response instanceof PayResponse && ((PayResponse) response).isSuccess();
    // Receivers registered with LocalBroadcastManager for action "action_qq" read the boolean
    // extra "extra_result".
    LocalBroadcastManager.getInstance(activity).sendBroadcast(
            new Intent("action_qq").putExtra("extra_result", result));
    return Unit.INSTANCE;
  }
}
