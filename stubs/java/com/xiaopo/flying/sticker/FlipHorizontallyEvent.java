// Stand-in for FlipHorizontallyEvent of the StickerView library (com.xiaopo.flying.sticker; JitPack only, served by
// no registry): the flip icon mirrors the selected sticker left to right about its centre.
package com.xiaopo.flying.sticker;

import android.graphics.PointF;
import android.view.MotionEvent;

import unnamed.StickerItemView;

public class FlipHorizontallyEvent implements StickerIconEvent {
    private final StickerParentView parent;

    public FlipHorizontallyEvent(StickerParentView parent) {
        this.parent = parent;
    }

    @Override
    public void onActionDown(MotionEvent event) {
    }

    @Override
    public void onActionMove(MotionEvent event) {
    }

    @Override
    public void onActionUp(MotionEvent event) {
        StickerItemView view = parent.getCurrentHandlingItem();
        if (view == null) return;
        Sticker sticker = view.getSticker();
        PointF center = new PointF();
        sticker.getCenterPoint(center);
        sticker.matrix.preScale(-1f, 1f, center.x, center.y);
        sticker.flippedHorizontally = !sticker.flippedHorizontally;
        StickerParentView.StickerOperationListener listener = parent.getOnStickerOperationListener();
        if (listener != null) listener.onStickerFlipped(sticker);
        view.invalidate();
    }
}
