// Stand-in for the DouYin open SDK (com.bytedance.sdk.open; not served by any registry), only what the patched DouYinOpenApiFactory calls: signs in and shares nothing.
package com.bytedance.sdk.open.douyin.impl;

import android.app.Activity;
import com.bytedance.sdk.open.aweme.authorize.AuthImpl;
import com.bytedance.sdk.open.aweme.share.ShareImpl;
import com.bytedance.sdk.open.douyin.ShareToContactImpl;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

/** The API built from the three handlers; does nothing. */
public class DouYinOpenApiImpl implements DouYinOpenApi {
    public DouYinOpenApiImpl(Activity activity, AuthImpl auth, ShareImpl share, ShareToContactImpl shareToContact) {
    }
}
