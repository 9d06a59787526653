// Stand-in for the deferred placement of the app's patched StickerView library (com.xiaopo.flying.sticker; JitPack
// only, served by no registry): StickerParentView.addSticker posts it until the parent is laid out.
package unnamed;

import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerParentView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Keeps every placement argument until run, then passes all of them unchanged, in the same order,
 * to StickerParentView.placeSticker, so placing the sticker can wait until the task runs.
 */
public final class PlaceStickerTask implements Runnable {
    private final StickerParentView view;
    private final Sticker sticker;
    private final float xr;
    private final float yr;
    private final int degrees;
    private final float scaling;
    private final boolean hflip;
    private final boolean vflip;
    private final boolean updateHandling;
    private final Function1<? super StickerItemView, Unit> onStickerViewCreated;

    public PlaceStickerTask(StickerParentView view, Sticker sticker, float xr, float yr, int degrees, float scaling,
                            boolean hflip, boolean vflip, boolean updateHandling,
                            Function1<? super StickerItemView, Unit> onStickerViewCreated) {
        this.view = view;
        this.sticker = sticker;
        this.xr = xr;
        this.yr = yr;
        this.degrees = degrees;
        this.scaling = scaling;
        this.hflip = hflip;
        this.vflip = vflip;
        this.updateHandling = updateHandling;
        this.onStickerViewCreated = onStickerViewCreated;
    }

    @Override
    public void run() {
        StickerParentView.placeSticker(view, sticker, xr, yr, degrees, scaling, hflip, vflip, updateHandling,
                onStickerViewCreated);
    }
}
