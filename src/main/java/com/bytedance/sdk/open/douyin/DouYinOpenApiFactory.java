/*
 * Keeps one configuration for the whole process and builds the API handler from it. Call init and
 * let it succeed before create. create reads the client key from the stored config, builds the
 * authorization, share and share-to-contact handlers, and passes them with the activity into one
 * DouYinOpenApiImpl.
 */
package com.bytedance.sdk.open.douyin;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.open.aweme.authorize.AuthImpl;
import com.bytedance.sdk.open.aweme.share.ShareImpl;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.bytedance.sdk.open.douyin.impl.DouYinOpenApiImpl;

/**
 * dy open sdk api 工厂类，生成 api 处理者
 * dy open sdk api factory, generate api handler
 */
public class DouYinOpenApiFactory {

    /**
     * Only a successful init sets this, so it stays null until then and create cannot run before
     * that.
     */
    public static DouYinOpenConfig sConfig;

    public static boolean init(DouYinOpenConfig config) {
        if (config == null || TextUtils.isEmpty(config.clientKey)) {
            // KEY cannot be null
            return false;
        }
        sConfig = config;
        return true;
    }

    public static DouYinOpenApi create(Activity context) {
        AuthImpl authIml = new AuthImpl(context, sConfig.clientKey);
        ShareImpl shareIml = new ShareImpl(context, sConfig.clientKey);
        ShareToContactImpl shareContactIml = new ShareToContactImpl(context, sConfig.clientKey);
        return new DouYinOpenApiImpl(context, authIml, shareIml, shareContactIml);
    }
}
