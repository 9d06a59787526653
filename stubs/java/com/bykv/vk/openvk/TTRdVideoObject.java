// Stand-in for the ByteDance rewarded-video ad SDK (com.bykv.vk.openvk; not served by any registry): loads no ad, pays no reward.
package com.bykv.vk.openvk;

import android.app.Activity;

/** A loaded rewarded video. The stand-in hands one out only after TTVfSdk.setTestAnswer(true). */
public interface TTRdVideoObject {
    void setRdVrInteractionListener(RdVrInteractionListener listener);

    void showRdVideoVr(Activity activity);

    /** Playback events of a shown rewarded video. */
    interface RdVrInteractionListener {
        void onShow();

        void onVideoBarClick();

        void onClose();

        void onVideoComplete();

        void onVideoError();

        void onRdVerify(boolean verified, int amount, String rewardName, int code, String msg);

        void onSkippedVideo();
    }
}
