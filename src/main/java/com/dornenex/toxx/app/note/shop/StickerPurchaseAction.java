package com.dornenex.toxx.app.note.shop;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.NoteStickerShopItem;
import unnamed.SyncSettings;

/**
 * Given to AdLoader.show for an ad-unlockable sticker. The id is added to AdLoader.unlockedIds
 * before the view model unlocks the item.
 */
public final class StickerPurchaseAction extends Lambda implements Function0 {
    public final NoteStickerShopItem sticker;
    public final NoteStickerShopActivity activity;

    public StickerPurchaseAction(NoteStickerShopItem sticker, NoteStickerShopActivity activity) {
        super(0);
        this.sticker = sticker;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        SyncSettings settings = SyncSettings.INSTANCE;
        activity.unlockDialogHelper.unlockedIds.add(sticker.id);
        activity.getViewModel().unlockItem(sticker);
        return Unit.INSTANCE;
    }
}
