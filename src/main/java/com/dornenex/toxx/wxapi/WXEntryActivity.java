/*
 * Reuses the social SDK's WeChat callback activity without adding any behavior of its own.
 */
package com.dornenex.toxx.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public final class WXEntryActivity extends WXCallbackActivity {
}
