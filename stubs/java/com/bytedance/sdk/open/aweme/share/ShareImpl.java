// Stand-in for the DouYin open SDK (com.bytedance.sdk.open; not served by any registry), only what the patched DouYinOpenApiFactory calls: signs in and shares nothing.
package com.bytedance.sdk.open.aweme.share;

import android.app.Activity;

/** Share handler; does nothing. */
public class ShareImpl {
    public ShareImpl(Activity activity, String clientKey) {
    }
}
