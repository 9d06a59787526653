// Stand-in for the DouYin open SDK (com.bytedance.sdk.open; not served by any registry), only what the patched DouYinOpenApiFactory calls: signs in and shares nothing.
package com.bytedance.sdk.open.aweme.authorize;

import android.app.Activity;

/** Sign-in handler; does nothing. */
public class AuthImpl {
    public AuthImpl(Activity activity, String clientKey) {
    }
}
