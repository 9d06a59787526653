/*
 * Maps stored history sticker rows to sticker entities and back. The category id is carried
 * through the entity's pendingId, and the stored unlock flag is turned into the entity's lock
 * state.
 */
package unnamed;

import com.dornenex.toxx.data.data.HistoryStickerData;
import dagger.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryStickerAdapter extends Mapper<HistoryStickerData, StickerEntity> {

    public final Lazy<HijackedRequest> requestHijacker;

    public HistoryStickerAdapter(Lazy<HijackedRequest> requestHijacker) {
        super();
        Intrinsics.checkNotNullParameter(requestHijacker, "requestHijacker");
        this.requestHijacker = requestHijacker;
    }

    @Override
    public StickerEntity toModel(HistoryStickerData data) {
        Intrinsics.checkNotNullParameter(data, "from");
        // isUnlock 0 is passed as true to lockStateOf. The stored flag means unlocked, while
        // ProductInfo tracks locked.
        StickerEntity sticker = new StickerEntity(data.stickerId, data.thumb, data.image, new ProductInfo(CoroutineBuildersKt.lockStateOf(this.requestHijacker, data.isUnlock == 0), false));
        sticker.pendingId = data.categoryId;
        return sticker;
    }

    @Override
    public HistoryStickerData toData(StickerEntity sticker) {
        Intrinsics.checkNotNullParameter(sticker, "from");
        // The row id is passed as 0L, and the flag is 1 when the product is not locked and 0
        // otherwise, the inverse of toModel.
        HistoryStickerData data = new HistoryStickerData(0L, sticker.id, sticker.thumb, sticker.image, !sticker.productInfo.locked ? 1 : 0);
        data.categoryId = sticker.pendingId;
        return data;
    }

}
