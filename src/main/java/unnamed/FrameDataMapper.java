/*
 * Maps a FrameData record into a Frame model in one direction: tpType picks the display mode, each
 * template entry becomes a FrameItem carrying the category id, and both items and frame get a
 * ProductInfo whose lock state comes from lockStateOf with the request hijacker and the frame's
 * isUnlock flag. toData cannot be used.
 */
package unnamed;

import com.dornenex.toxx.data.data.FrameData;
import com.dornenex.toxx.data.data.FrameItemData;

import java.util.ArrayList;
import dagger.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FrameDataMapper extends Mapper {
    /**
     * Passed unresolved to lockStateOf on each mapping.
     */
    public final Lazy<HijackedRequest> requestHijacker;
    public FrameDataMapper(Lazy<HijackedRequest> requestHijacker) {
        super();
        Intrinsics.checkNotNullParameter(requestHijacker, "requestHijacker");
        this.requestHijacker = requestHijacker;
    }
    @Override
    public Object toModel(Object o) {
        FrameData from = (FrameData) o;
        Intrinsics.checkNotNullParameter(from, "from");
        long categoryId = from.categoryId;
        // Only tpType 1 is Single; 0, 2 or any other value gives Composite.
        DisplayMode displayMode = from.tpType == 1 ? DisplayMode.Single : DisplayMode.Composite;
        Iterable<FrameItemData> list = from.templateList;
        // Presizes to the list size, or 10 when the size is not known.
        ArrayList<FrameItem> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (FrameItemData frameItemData : list) {
            // Items share the frame's lock flag but never unlock by ads; only the frame-level
            // ProductInfo reads isVideoAd.
            ProductInfo productInfo = new ProductInfo(CoroutineBuildersKt.lockStateOf(requestHijacker, from.isUnlock == 0), false);
            arrayList.add(new FrameItem(frameItemData.templateId, categoryId, frameItemData.preview, frameItemData.url, productInfo));
        }
        Frame frame = new Frame(categoryId, from.preview, displayMode, arrayList, new ProductInfo(CoroutineBuildersKt.lockStateOf(requestHijacker, from.isUnlock == 0), from.isVideoAd == 1));
        return frame;
    }

    /** The reverse direction is not supported. */
    @Override
    public Object toData(Object o) {
        Intrinsics.checkNotNullParameter((Frame) o, "from");
        throw new IllegalStateException();
    }
}
