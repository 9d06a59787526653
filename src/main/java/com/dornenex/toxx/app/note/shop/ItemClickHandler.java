/*
 * Routes a tapped sticker by its ProductInfo. An unlocked sticker goes to the onSelect callback,
 * and a locked one that can be unlocked by ads starts a rewarded ad with a StickerUnlockAction.
 * Any other locked sticker opens the pro screen through the activity's storeLauncher. The activity
 * passes its StickerOwnedHandler as onSelect.
 */
package com.dornenex.toxx.app.note.shop;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.AdLoader;
import unnamed.IntentFactory;
import unnamed.ProductInfo;
import unnamed.NoteStickerShopItem;

public final class ItemClickHandler extends Lambda implements Function1 {
    public final Function1<NoteStickerShopItem, Unit> onSelect;
    public final NoteStickerShopActivity activity;

    public ItemClickHandler(Function1<? super NoteStickerShopItem, Unit> onSelect, NoteStickerShopActivity activity) {
        super(1);
        this.onSelect = (Function1<NoteStickerShopItem, Unit>) onSelect;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object value) {
        NoteStickerShopItem entity = (NoteStickerShopItem) value;
        Intrinsics.checkNotNullParameter(entity, "entity");
        ProductInfo productInfo = entity.productInfo;
        if (!productInfo.locked) {
            onSelect.invoke(entity);
        } else {
            if (productInfo.unlockByAds) {
                NoteStickerShopActivity noteStickerShopActivity = activity;
                AdLoader unlockDialogHelper = noteStickerShopActivity.unlockDialogHelper;
                if (unlockDialogHelper == null) {
                    unlockDialogHelper = null;
                }
                // StickerUnlockAction adds the sticker id to the helper's unlockedIds and then
                // asks the view model to unlock the item.
                AdLoader.requestRewardedAd$default(
                        unlockDialogHelper, noteStickerShopActivity, false, 0, null,
                        new StickerUnlockAction(entity, noteStickerShopActivity), 12, null);
            } else {
                NoteStickerShopActivity noteStickerShopActivity = activity;
                // The source tag notebook_sticker_store goes into createProIntent, and the result
                // comes back through the NoteShopResultHandler that storeLauncher was registered
                // with.
                noteStickerShopActivity.storeLauncher.launch(noteStickerShopActivity.getPageRouter().createProIntent(
                        activity, "notebook_sticker_store", false));
            }
        }
        return Unit.INSTANCE;
    }
}
