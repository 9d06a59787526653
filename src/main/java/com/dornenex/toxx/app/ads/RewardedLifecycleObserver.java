package com.dornenex.toxx.app.ads;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Drops the loaded ad and the pending show when the lifecycle owner is destroyed.
 */
public final class RewardedLifecycleObserver implements DefaultLifecycleObserver {
    public final AdsManagerImpl adsManager;

    public RewardedLifecycleObserver(AdsManagerImpl adsManagerImpl) {
        this.adsManager = adsManagerImpl;
    }

    @Override
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        AdsManagerImpl adsManagerImpl;
        adsManagerImpl = this.adsManager;
        // After this, a later show request waits for a new load instead of using a stale ad.
        adsManagerImpl.rewardedAd = null;
        adsManagerImpl.showPending = false;
    }
}
