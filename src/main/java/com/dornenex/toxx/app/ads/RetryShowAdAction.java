package com.dornenex.toxx.app.ads;

import unnamed.a81;
import unnamed.dz2;
import unnamed.gq0;
import unnamed.tn0;

/**
 * Confirm-button action. It asks the manager to show the ad, which waits for loading if the ad is
 * not ready yet.
 */
public final class RetryShowAdAction extends a81 implements gq0 {
    public final AdsManagerImpl adsManager;
    public final tn0 activity;
    public final gq0<dz2> reward;

    public RetryShowAdAction(tn0 activity, gq0<dz2> reward, AdsManagerImpl adsManagerImpl) {
        super(0);
        this.activity = activity;
        this.reward = reward;
        this.adsManager = adsManagerImpl;
    }

    @Override
    public Object b() {
        this.adsManager.showRewardedAd(this.activity);
        return dz2.a;
    }
}
