package com.dornenex.toxx.app.ads;

import unnamed.k30;
import unnamed.l30;
import unnamed.z81;

/**
 * Drops the loaded ad and the pending show when e() fires on the lifecycle owner. Other callbacks
 * delegate to k30.
 */
public final class RewardedLifecycleObserver implements l30 {
    public final AdsManagerImpl adsManager;

    public RewardedLifecycleObserver(AdsManagerImpl adsManagerImpl) {
        this.adsManager = adsManagerImpl;
    }

    @Override
    public void e(z81 lifecycleOwner) {
        AdsManagerImpl adsManagerImpl;
        adsManagerImpl = this.adsManager;
        // After this, a later show request waits for a new load instead of using a stale ad.
        adsManagerImpl.rewardedAd = null;
        adsManagerImpl.showPending = false;
    }

    @Override
    public void b(z81 lifecycleOwner) {
        k30.e(this, lifecycleOwner);
    }

    @Override
    public void c(z81 lifecycleOwner) {
        k30.d(this, lifecycleOwner);
    }

    @Override
    public void d(z81 lifecycleOwner) {
        k30.b(this, lifecycleOwner);
    }

    @Override
    public void f(z81 lifecycleOwner) {
        k30.c(this, lifecycleOwner);
    }

    @Override
    public void g(z81 lifecycleOwner) {
        k30.a(this, lifecycleOwner);
    }
}
