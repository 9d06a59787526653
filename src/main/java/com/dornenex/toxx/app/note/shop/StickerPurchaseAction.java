package com.dornenex.toxx.app.note.shop;

import unnamed.Function0;
import unnamed.Lambda;
import unnamed.StickerEntity;
import unnamed.SyncSettings;
import unnamed.Unit;

/**
 * Given to AdLoader.show for an ad-unlockable sticker. The id is added to SyncSettings.unlockedIds
 * before the view model unlocks the item.
 */
public final class StickerPurchaseAction extends Lambda implements Function0 {
    public final StickerEntity sticker;
    public final NoteStickerShopActivity activity;

    public StickerPurchaseAction(StickerEntity sticker, NoteStickerShopActivity activity) {
        super(0);
        this.sticker = sticker;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        SyncSettings settings = SyncSettings.INSTANCE;
        SyncSettings.unlockedIds.add(sticker.id);
        activity.getViewModel().unlockItem(sticker);
        return Unit.INSTANCE;
    }
}
