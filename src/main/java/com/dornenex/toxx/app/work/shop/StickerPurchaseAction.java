/*
 * Completion callback that the item click handler hands to AdLoader.requestRewardedAd for a locked
 * sticker. When invoked, it first records the sticker's id in the ad loader's unlockedIds set,
 * then launches unlockItemCoroutine for that item in the view model's scope. The sticker and the
 * activity are captured at construction, so the callback acts on the item that was tapped even if
 * it runs later.
 */
package com.dornenex.toxx.app.work.shop;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import java.util.Objects;

import unnamed.AdLoader;
import unnamed.WorkStickerShopItem;
import unnamed.WorkStickerShopViewModel;
import unnamed.UnlockItemCoroutineKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class StickerPurchaseAction extends Lambda implements Function0 {
    public final WorkStickerShopItem sticker;
    public final WorkStickerShopActivity activity;

    @Override
    public Object invoke() {
        // The injected field is dereferenced directly, so injection must have completed before
        // this callback runs.
        AdLoader settings = activity.dialogHelper;
        // The id is added to the ad loader's unlockedIds before UnlockItemCoroutine is launched.
        settings.unlockedIds.add(sticker.id);

        WorkStickerShopActivity activity = this.activity;
        WorkStickerShopViewModel vm = activity.getViewModel();
        WorkStickerShopItem item = sticker;
        // Resolving the view model here may create it through the lazy holder; requireNonNull
        // stops before any launch if that yields null.
        Objects.requireNonNull(vm);
        Intrinsics.checkNotNullParameter(item, "item");
        // Launching in viewModelScope ties the unlock to the view model, not the activity view, so
        // it is cancelled only when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> UnlockItemCoroutineKt.unlockItemCoroutine(item, vm, continuation));

        return Unit.INSTANCE;
    }

    public StickerPurchaseAction(WorkStickerShopItem sticker, WorkStickerShopActivity activity) {
        super(0);
        this.sticker = sticker;
        this.activity = activity;
    }
}
