/*
 * Accepts the SDK's init result and ignores it, so neither success nor failure is reported.
 */
package com.dornenex.toxx.app.ads;

import com.bykv.vk.openvk.TTVfSdk;

public final class SdkInitCallback implements TTVfSdk.InitCallback {
    @Override
    public void fail(int code, String msg) {
    }

    @Override
    public void success() {
    }
}
