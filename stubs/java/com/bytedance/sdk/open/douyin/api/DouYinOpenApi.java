// Stand-in for the DouYin open SDK (com.bytedance.sdk.open; not served by any registry), only what the patched DouYinOpenApiFactory calls: signs in and shares nothing.
package com.bytedance.sdk.open.douyin.api;

/** The DouYin API a factory hands out; no caller uses any member of it. */
public interface DouYinOpenApi {
}
