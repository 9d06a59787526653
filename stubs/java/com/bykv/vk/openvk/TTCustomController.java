// Stand-in for the ByteDance rewarded-video ad SDK (com.bykv.vk.openvk; not served by any registry): loads no ad, pays no reward.
package com.bykv.vk.openvk;

/** Privacy switches the app hands to the ad SDK; the stand-in never reads them. */
public abstract class TTCustomController {
    public boolean isCanUseLocation() {
        return true;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }
}
