package unnamed;

import com.dornenex.toxx.data.data.HistoryStickerData;
import dagger.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryStickerAdapter extends Mapper {

    public final Lazy<HijackedRequest> requestHijacker;

    public HistoryStickerAdapter(Lazy<HijackedRequest> requestHijacker) {
        super();
        Intrinsics.checkNotNullParameter(requestHijacker, "requestHijacker");
        this.requestHijacker = requestHijacker;
    }

    @Override
    public Object toModel(Object input) {
        HistoryStickerData data = (HistoryStickerData) input;
        Intrinsics.checkNotNullParameter(data, "from");
        // isUnlock 0 is passed as true to resolveLocked. The stored flag means unlocked, while
        // ProductInfo tracks locked.
        StickerItem sticker = new StickerItem(data.stickerId, data.thumb, data.image, new ProductInfo(CoroutineBuildersKt.resolveLocked(this.requestHijacker, data.isUnlock == 0), false, 2));
        sticker.pendingId = data.categoryId;
        return sticker;
    }

    @Override
    public Object toData(Object input) {
        StickerItem sticker = (StickerItem) input;
        Intrinsics.checkNotNullParameter(sticker, "from");
        // Inverse mapping: locked false gives isUnlock 1, locked true gives 0. Row id 0 is always
        // written, and pendingId is copied in both directions.
        HistoryStickerData data = new HistoryStickerData(0L, sticker.id, sticker.thumb, sticker.image, !sticker.productInfo.locked ? 1 : 0, 1, null);
        data.categoryId = sticker.pendingId;
        return data;
    }

}
