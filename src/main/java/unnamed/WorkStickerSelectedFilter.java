/*
 * Predicate over sticker shop items. It returns true when an item's id is among the used ids of
 * the shop activity's view model.
 */
package unnamed;

import com.dornenex.toxx.app.work.shop.WorkStickerShopActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
public final class WorkStickerSelectedFilter extends Lambda implements Function1 {
    public final WorkStickerShopActivity activity;

    public WorkStickerSelectedFilter(WorkStickerShopActivity workStickerShopActivity) {
        super(1);
        this.activity = workStickerShopActivity;
    }

    @Override
    public Object invoke(Object obj) {
        WorkStickerShopItem stickerShopItem = (WorkStickerShopItem) obj;
        Intrinsics.checkNotNullParameter(stickerShopItem, "");
        // usedIds is read on every call, so the result follows the view model's current contents.
        // The boolean comes back boxed as an Object.
        return this.activity.getViewModel().usedIds.contains(stickerShopItem.id);
    }
}
