// Stand-in for the DouYin open SDK (com.bytedance.sdk.open; not served by any registry), only what the patched DouYinOpenApiFactory calls: signs in and shares nothing.
package com.bytedance.sdk.open.douyin;

import android.app.Activity;

/** Share-to-contact handler; does nothing. */
public class ShareToContactImpl {
    public ShareToContactImpl(Activity activity, String clientKey) {
    }
}
