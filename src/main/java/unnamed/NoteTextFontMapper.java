/*
 * Converts between the stored font data row and the font entity. toModel copies id, preview and
 * download URL and builds product info from the row's isUnlock and isVideoAd numbers, resolving
 * lock state through lockStateOf with the lazily provided HijackedRequest; toData copies id and
 * URLs back and fills the remaining arguments with fixed numbers.
 */
package unnamed;

import com.dornenex.toxx.data.data.NoteTextFontData;
import dagger.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class NoteTextFontMapper extends Mapper {
    public final Lazy<HijackedRequest> requestHijacker;

    public NoteTextFontMapper(Lazy<HijackedRequest> requestHijacker) {
        Intrinsics.checkNotNullParameter(requestHijacker, "requestHijacker");
        this.requestHijacker = requestHijacker;
    }

    @Override
    public Object toModel(Object o) {
        NoteTextFontData from = (NoteTextFontData) o;
        Intrinsics.checkNotNullParameter(from, "from");
        // The flag given to lockStateOf is true only when isUnlock is 0; the ad flag is true only
        // when isVideoAd is exactly 1, so 2 reads as false.
        return new NoteTextFontEntity(from.fontId, from.preview, from.url, new ProductInfo(CoroutineBuildersKt.lockStateOf(requestHijacker, from.isUnlock == 0), from.isVideoAd == 1));
    }

    @Override
    public Object toData(Object o) {
        NoteTextFontEntity from = (NoteTextFontEntity) o;
        Intrinsics.checkNotNullParameter(from, "from");
        // The entity's product info is not read, so lock and ad state are not carried back in this
        // direction.
        return new NoteTextFontData(0L, from.id, from.previewImageUrl, from.downloadUrl, 1, 0);
    }
}
