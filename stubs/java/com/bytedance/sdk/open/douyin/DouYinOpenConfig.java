// Stand-in for the DouYin open SDK (com.bytedance.sdk.open; not served by any registry), only what the patched DouYinOpenApiFactory calls: signs in and shares nothing.
package com.bytedance.sdk.open.douyin;

/** The app's DouYin client key. */
public class DouYinOpenConfig {
    public String clientKey;

    public DouYinOpenConfig(String clientKey) {
        this.clientKey = clientKey;
    }
}
