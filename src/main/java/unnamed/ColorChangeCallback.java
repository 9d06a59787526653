/*
 * Two-argument Kotlin lambda used as a color-list click handler: it hands the chosen ColorItem to
 * the owning TintableStickerView's color-change callback, then scrolls that view's color
 * RecyclerView to the clicked position through postPosition.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ColorChangeCallback extends Lambda<Unit> implements Function2<ColorItem, Integer, Unit> {
    public final TintableStickerView binding;

    public ColorChangeCallback(TintableStickerView binding) {
        super(2);
        this.binding = binding;
    }

    @Override
    public Unit invoke(ColorItem p1, Integer p2) {
        ColorItem entity = (ColorItem) p1;
        int position = ((Number) p2).intValue();
        // A null entity throws here, before the color callback runs or the list scrolls.
        Intrinsics.checkNotNullParameter(entity, "entity");
        binding.getOnChangeColor().invoke(entity);
        RecyclerView listColor = (RecyclerView) binding.binding.listColor;
        Intrinsics.checkNotNullExpressionValue(listColor, "binding.listColor");
        RecyclerViewUtilsKt.postPosition(listColor, position);
        return Unit.INSTANCE;
    }
}
