package com.dornenex.toxx.app.ads;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import unnamed.k30;

/**
 * Drops the loaded ad and the pending show when e() fires on the lifecycle owner. Other callbacks
 * delegate to k30.
 */
public final class RewardedLifecycleObserver implements DefaultLifecycleObserver {
    public final AdsManagerImpl adsManager;

    public RewardedLifecycleObserver(AdsManagerImpl adsManagerImpl) {
        this.adsManager = adsManagerImpl;
    }

    @Override
    public void e(LifecycleOwner lifecycleOwner) {
        AdsManagerImpl adsManagerImpl;
        adsManagerImpl = this.adsManager;
        // After this, a later show request waits for a new load instead of using a stale ad.
        adsManagerImpl.rewardedAd = null;
        adsManagerImpl.showPending = false;
    }

    @Override
    public void b(LifecycleOwner lifecycleOwner) {
        k30.e(this, lifecycleOwner);
    }

    @Override
    public void c(LifecycleOwner lifecycleOwner) {
        k30.d(this, lifecycleOwner);
    }

    @Override
    public void d(LifecycleOwner lifecycleOwner) {
        k30.b(this, lifecycleOwner);
    }

    @Override
    public void f(LifecycleOwner lifecycleOwner) {
        k30.c(this, lifecycleOwner);
    }

    @Override
    public void g(LifecycleOwner lifecycleOwner) {
        k30.a(this, lifecycleOwner);
    }
}
