/*
 * Runs the actual show of a rewarded ad as a coroutine started by showRewardedAd on the activity's
 * lifecycle scope. create makes a fresh instance bound to the same manager and activity, and
 * invoke creates one and runs it. invokeSuspend finishes in one step with no suspension. The ad is
 * read when the body runs, not at launch, so an ad cleared in the meantime by a close or by the
 * destroy observer is not shown.
 */
package com.dornenex.toxx.app.ads;

import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import com.bykv.vk.openvk.TTRdVideoObject;

import kotlin.ResultKt;

@DebugMetadata(c = "com.dornenex.toxx.app.ads.AdsManagerImpl$showRewardedAd$1", f = "AdsManagerImpl.kt", l = {}, m = "invokeSuspend")
public final class ShowRewardedAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FragmentActivity activity;
    public final AdsManagerImpl adsManager;

    public ShowRewardedAdCoroutine(AdsManagerImpl adsManagerImpl, FragmentActivity activity, Continuation<? super ShowRewardedAdCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.adsManager = adsManagerImpl;
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowRewardedAdCoroutine(this.adsManager, this.activity, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return ((ShowRewardedAdCoroutine) (Object) create(coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TTRdVideoObject tTRdVideoObject;
        ResultKt.throwOnFailure(obj);
        tTRdVideoObject = this.adsManager.rewardedAd;
        if (tTRdVideoObject != null) {
            tTRdVideoObject.showRdVideoVr(this.activity);
        }
        return Unit.INSTANCE;
    }
}
