/*
 * Wraps a call to showRewardedAd for one activity as a no-argument Kotlin function, so the
 * prompt's confirm button can request the show. If the load has not finished when it runs,
 * showRewardedAd only sets showPending and the load listener shows the ad later.
 */
package com.dornenex.toxx.app.ads;

import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class RetryShowAdAction extends Lambda implements Function0 {
    public final AdsManagerImpl adsManager;
    public final FragmentActivity activity;
    public final Function0<Unit> reward;

    public RetryShowAdAction(FragmentActivity activity, Function0<Unit> reward, AdsManagerImpl adsManagerImpl) {
        super(0);
        this.activity = activity;
        this.reward = reward;
        this.adsManager = adsManagerImpl;
    }

    @Override
    public Object invoke() {
        this.adsManager.showRewardedAd(this.activity);
        return Unit.INSTANCE;
    }
}
