// Stand-in for the UMeng share SDK's WeChat callback screen (com.umeng.socialize.weixin; not served by any registry): handles nothing.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

/** Screen WeChat calls back into after sign-in or share; it handles nothing and closes. */
public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
