/*
 * Tells the SDK it may not use location or phone-state data; both checks return false.
 */
package com.dornenex.toxx.app.ads;

import com.bykv.vk.openvk.TTCustomController;

public final class PrivacyController extends TTCustomController {
    @Override
    public boolean isCanUseLocation() {
        return false;
    }

    @Override
    public boolean isCanUsePhoneState() {
        return false;
    }
}
