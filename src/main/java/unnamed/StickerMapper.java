/*
 * Converts stickers between the domain FrameDetail.Sticker, whose position is a RectF, and the
 * data FrameDetailData.Sticker, whose coordinate is a list of four floats. The list is always in
 * left, top, right, bottom order, and the image reference is passed through unchanged.
 */
package unnamed;

import android.graphics.RectF;

import com.dornenex.toxx.data.data.FrameDetailData;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
public final class StickerMapper extends Mapper {

    @Override
    public Object toData(Object object) {
        FrameDetail.Sticker from = (FrameDetail.Sticker) object;
        Intrinsics.checkNotNullParameter(from, "from");
        FrameDetail.Sticker sticker1 = from;
        // Boxes the rect's edges in order left, top, right, bottom, the order toModel reads them
        // back in.
        return new FrameDetailData.Sticker(CollectionsKt.listOf(new Float[]{Float.valueOf(sticker1.position.left), Float.valueOf(sticker1.position.top), Float.valueOf(sticker1.position.right), Float.valueOf(sticker1.position.bottom)}), sticker1.imageUrl);
    }

    @Override
    public Object toModel(Object object)  {
        FrameDetailData.Sticker from = (FrameDetailData.Sticker) object;

        Intrinsics.checkNotNullParameter(from, "from");
        FrameDetailData.Sticker sticker = (FrameDetailData.Sticker) from;

            List<Float> coordinate = sticker.coordinate;


        // Reads indexes 0 to 3 in that same order, so a round trip keeps the rect. A list shorter
        // than four throws, and any further values are ignored.
        return new FrameDetail.Sticker(new RectF(((Number) coordinate.get(0)).floatValue(),

                                                     ((Number) coordinate.get(1)).floatValue(),

                                                     ((Number) coordinate.get(2)).floatValue(),

                                                     ((Number) coordinate.get(3)).floatValue()),

                                           sticker.image);
    }
}
