package com.dornenex.toxx.app.work.shop;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import java.util.Objects;

import unnamed.StickerCategoryEntity;
import unnamed.SyncSettings;
import unnamed.WorkStickerShopViewModel;
import unnamed.UnlockItemCoroutine;

/**
 * Callback from the ad flow for a locked sticker. It marks the sticker unlocked locally, then asks
 * the view model to unlock it.
 */
public final class StickerPurchaseAction extends Lambda implements Function0 {
    public final StickerCategoryEntity sticker;
    public final WorkStickerShopActivity activity;

    @Override
    public Object invoke() {
        SyncSettings settings = SyncSettings.INSTANCE;
        // The id is added to SyncSettings.unlockedIds before UnlockItemCoroutine is launched.
        SyncSettings.unlockedIds.add(sticker.id);

        WorkStickerShopActivity activity = this.activity;
        WorkStickerShopViewModel vm = activity.getViewModel();
        StickerCategoryEntity item = sticker;
        Objects.requireNonNull(vm);
        Intrinsics.checkNotNullParameter(item, "item");
        // Launched in the view model's scope, so the unlock is not tied to this activity's
        // lifecycle.
        BuildersKt.launch$default(ViewModelKt.getViewModelScope(vm), null, 0, new UnlockItemCoroutine(item, vm, null), 3, null);

        return Unit.INSTANCE;
    }

    public StickerPurchaseAction(StickerCategoryEntity sticker, WorkStickerShopActivity activity) {
        super(0);
        this.sticker = sticker;
        this.activity = activity;
    }
}
