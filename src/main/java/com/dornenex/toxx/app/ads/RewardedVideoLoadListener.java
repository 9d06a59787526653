/*
 * Receives the outcome of one rewarded-video load. On failure it shows the error code in a long
 * toast and passes the code and message to the optional error callback. On success it stores the
 * ad in the manager and attaches the playback listener with the same reward flag and onReward. It
 * then registers an observer that drops the ad when the activity is destroyed, and shows the ad at
 * once if a show was already requested.
 */
package com.dornenex.toxx.app.ads;

import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.BooleanRef;
import android.widget.Toast;

import com.bykv.vk.openvk.TTRdVideoObject;
import com.bykv.vk.openvk.TTVfNative;


public final class RewardedVideoLoadListener implements TTVfNative.RdVideoVfListener {
    public final AdsManagerImpl adsManager;
    public final FragmentActivity activity;
    public final Function1<String, Unit> callback;
    public final Function0<Unit> onReward;
    public final BooleanRef rewardState;

    @Override
    public void onRdVideoCached() {
    }

    @Override
    public void onRdVideoCached(TTRdVideoObject tTRdVideoObject) {
    }

    @Override
    public void onError(int code, String msg) {
        Toast.makeText(this.activity, String.valueOf(code), 1).show();
        Function1<String, Unit> errorCallback = this.callback;
        if (errorCallback != null) {
            // e.g. code 20 with message "timeout" gives "20 timeout".
            errorCallback.invoke(code + " " + msg);
        }
    }

    public RewardedVideoLoadListener(FragmentActivity activity, Function1<? super String, Unit> onFailure, AdsManagerImpl adsManagerImpl, BooleanRef rewardState, Function0<Unit> onSuccess) {
        this.activity = activity;
        // The wildcard is narrowed to String; only strings are ever passed to it here.
        this.callback = (Function1<String, Unit>) onFailure;
        this.adsManager = adsManagerImpl;
        this.rewardState = rewardState;
        this.onReward = onSuccess;
    }

    @Override
    public void onRdVideoVrLoad(TTRdVideoObject tTRdVideoObject) {
        AdsManagerImpl adsManagerImpl;
        // A null ad is ignored without reporting an error, leaving showPending set if a show was
        // waiting.
        if (tTRdVideoObject == null) {
            return;
        }
        AdsManagerImpl adsManagerImpl2 = this.adsManager;
        adsManagerImpl2.rewardedAd = tTRdVideoObject;
        adsManagerImpl2.rewardedAd.setRdVrInteractionListener(new RewardedInteractionListener(this.rewardState, this.onReward, this.adsManager));
        this.activity.getLifecycle().addObserver(new RewardedLifecycleObserver(this.adsManager));
        adsManagerImpl = this.adsManager;
        if (adsManagerImpl.showPending) {
            adsManagerImpl.showRewardedAd(this.activity);
        }
    }
}
