package com.dornenex.toxx.app.ads;

import com.bykv.vk.openvk.TTRdVideoObject;

import unnamed.dz2;
import unnamed.gq0;
import unnamed.l72;

/**
 * Pays the reward at close, once the video completed or the reward was verified during playback.
 */
public final class RewardedInteractionListener implements TTRdVideoObject.RdVrInteractionListener {
    public final AdsManagerImpl adsManager;
    public final gq0<dz2> onReward;
    public final l72 rewardState;

    public RewardedInteractionListener(l72 rewardState, gq0<dz2> onReward, AdsManagerImpl adsManagerImpl) {
        this.rewardState = rewardState;
        this.onReward = onReward;
        this.adsManager = adsManagerImpl;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onVideoBarClick() {
    }

    @Override
    public void onClose() {
        AdsManagerImpl adsManagerImpl;
        // The reward is paid here, on close, not when the flag is set.
        if (this.rewardState.a) {
            this.onReward.b();
        }
        adsManagerImpl = this.adsManager;
        // Clearing the ad makes the next show request wait for a new load.
        adsManagerImpl.rewardedAd = null;
        adsManagerImpl.showPending = false;
    }

    @Override
    public void onVideoComplete() {
        this.rewardState.a = true;
    }

    @Override
    public void onVideoError() {
    }

    @Override
    public void onRdVerify(boolean verified, int amount, String rewardName, int codeId, String msg) {
        // Either completion or this callback is enough to earn the reward.
        this.rewardState.a = true;
    }

    @Override
    public void onSkippedVideo() {
    }
}
