package com.dornenex.toxx.app.ads;

import android.widget.Toast;

import com.bykv.vk.openvk.TTRdVideoObject;
import com.bykv.vk.openvk.TTVfNative;

import unnamed.dz2;
import unnamed.gq0;
import unnamed.l72;
import unnamed.rq0;
import unnamed.tn0;

public final class RewardedVideoLoadListener implements TTVfNative.RdVideoVfListener {
    public final AdsManagerImpl adsManager;
    public final tn0 activity;
    public final rq0<String, dz2> callback;
    public final gq0<dz2> onReward;
    public final l72 rewardState;

    @Override
    public void onRdVideoCached() {
    }

    @Override
    public void onRdVideoCached(TTRdVideoObject tTRdVideoObject) {
    }

    @Override
    public void onError(int code, String msg) {
        // Shows the code as a long toast (1 is LENGTH_LONG). The optional callback gets code and
        // message joined by a space, e.g. 20001 and "no fill" gives "20001 no fill".
        Toast.makeText(this.activity, String.valueOf(code), 1).show();
        rq0<String, dz2> errorCallback = this.callback;
        if (errorCallback != null) {
            errorCallback.j(code + " " + msg);
        }
    }

    public RewardedVideoLoadListener(tn0 activity, rq0<? super String, dz2> onFailure, AdsManagerImpl adsManagerImpl, l72 rewardState, gq0<dz2> onSuccess) {
        this.activity = activity;
        this.callback = (rq0<String, dz2>) onFailure;
        this.adsManager = adsManagerImpl;
        this.rewardState = rewardState;
        this.onReward = onSuccess;
    }

    @Override
    public void onRdVideoVrLoad(TTRdVideoObject tTRdVideoObject) {
        AdsManagerImpl adsManagerImpl;
        // A null result is ignored and leaves the state reset by preload.
        if (tTRdVideoObject == null) {
            return;
        }
        AdsManagerImpl adsManagerImpl2 = this.adsManager;
        adsManagerImpl2.rewardedAd = tTRdVideoObject;
        // Shares this load's rewardState, so flags set during playback decide the reward at close.
        adsManagerImpl2.rewardedAd.setRdVrInteractionListener(new RewardedInteractionListener(this.rewardState, this.onReward, this.adsManager));
        // Adds an observer to activity.c_3 that clears the ad. Each load adds another one.
        this.activity.c_3.a(new RewardedLifecycleObserver(this.adsManager));
        adsManagerImpl = this.adsManager;
        // Shows an ad that was requested before it finished loading.
        if (adsManagerImpl.showPending) {
            adsManagerImpl.showRewardedAd(this.activity);
        }
    }
}
