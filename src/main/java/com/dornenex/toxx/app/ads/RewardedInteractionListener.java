/*
 * Reacts to playback of a loaded rewarded ad. Completion or a verified reward sets the shared
 * flag, and closing the ad calls onReward only if that flag is set. On close it then clears the
 * manager's ad and pending flag, so the next show needs a new load. The flag is created per load,
 * so a reward earned on one ad cannot carry over to another.
 */
package com.dornenex.toxx.app.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref.BooleanRef;
import com.bykv.vk.openvk.TTRdVideoObject;


public final class RewardedInteractionListener implements TTRdVideoObject.RdVrInteractionListener {
    public final AdsManagerImpl adsManager;
    public final Function0<Unit> onReward;
    public final BooleanRef rewardState;

    public RewardedInteractionListener(BooleanRef rewardState, Function0<Unit> onReward, AdsManagerImpl adsManagerImpl) {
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
        if (this.rewardState.element) {
            // Paid before the state is cleared; a skipped or failed video that never set the flag
            // pays nothing.
            this.onReward.invoke();
        }
        adsManagerImpl = this.adsManager;
        adsManagerImpl.rewardedAd = null;
        adsManagerImpl.showPending = false;
    }

    @Override
    public void onVideoComplete() {
        this.rewardState.element = true;
    }

    @Override
    public void onVideoError() {
    }

    @Override
    public void onRdVerify(boolean verified, int amount, String rewardName, int codeId, String msg) {
        // Either completion or a verified reward is enough to earn it.
        if (verified) {
            this.rewardState.element = true;
        }
    }

    @Override
    public void onSkippedVideo() {
    }
}
