package com.dornenex.toxx.app.ads;

import com.bykv.vk.openvk.TTRdVideoObject;

import unnamed.ao2;
import unnamed.aw;
import unnamed.dz2;
import unnamed.p20;
import unnamed.q42;
import unnamed.tn0;
import unnamed.vq0;

/**
 * Coroutine block that shows the manager's loaded rewarded ad on the activity.
 */
@p20(c = "com.dornenex.toxx.app.ads.AdsManagerImpl$showRewardedAd$1", f = "AdsManagerImpl.kt", l = {}, m = "invokeSuspend")
public final class ShowRewardedAdCoroutine extends ao2 implements vq0 {
    public final tn0 activity;
    public final AdsManagerImpl adsManager;

    public ShowRewardedAdCoroutine(AdsManagerImpl adsManagerImpl, tn0 activity, aw<? super ShowRewardedAdCoroutine> continuation) {
        super(2, (aw) continuation);
        this.adsManager = adsManagerImpl;
        this.activity = activity;
    }

    @Override
    public final aw<dz2> b(Object obj, aw<?> continuation) {
        // Creates a new instance bound to the given continuation for each run, instead of reusing
        // this one.
        return (aw<dz2>) (aw) new ShowRewardedAdCoroutine(this.adsManager, this.activity, (aw) continuation);
    }

    @Override
    public Object m(Object coroutineScope, Object continuation) {
        return ((ShowRewardedAdCoroutine) b(coroutineScope, (aw<?>) continuation)).o(dz2.a);
    }

    @Override
    public final Object o(Object obj) {
        TTRdVideoObject tTRdVideoObject;
        q42.z(obj);
        // Reads rewardedAd at run time, since a close or lifecycle event may have cleared it after
        // scheduling. A null ad is skipped.
        tTRdVideoObject = this.adsManager.rewardedAd;
        if (tTRdVideoObject != null) {
            tTRdVideoObject.showRdVideoVr(this.activity);
        }
        return dz2.a;
    }
}
