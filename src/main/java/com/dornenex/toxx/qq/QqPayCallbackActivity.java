/*
 * Receives callbacks from the QQ open-pay SDK. onCreate creates the IOpenApi and passes it the
 * launching intent, and onNewIntent passes later intents to that same instance. Each response
 * arrives at onOpenResponse, which schedules a PayResultAction broadcast on the main thread and
 * then finishes the activity.
 */
package com.dornenex.toxx.qq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mobileqq.openpay.api.IOpenApi;
import com.tencent.mobileqq.openpay.api.IOpenApiListener;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;
import com.tencent.mobileqq.openpay.data.base.BaseResponse;

import unnamed.MainThreadRunner;

public final class QqPayCallbackActivity extends Activity implements IOpenApiListener {

  /**
   * Assigned in onCreate; onNewIntent relies on that having run first.
   */
  public IOpenApi api;

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    api = OpenApiFactory.getInstance(this, "YOUR_QQ_APP_ID");
    api.handleIntent(getIntent(), this);
  }

  @Override
  public void onNewIntent(final Intent data) {
    super.onNewIntent(data);
    api.handleIntent(data, this);
  }

  @Override
  public void onOpenResponse(final BaseResponse baseResponse) {
    MainThreadRunner.INSTANCE.runOnMainThread(new PayResultAction(baseResponse, this));
    finish();
  }
}
