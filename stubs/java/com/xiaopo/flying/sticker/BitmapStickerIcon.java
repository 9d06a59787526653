// Stand-in for BitmapStickerIcon of the StickerView library (com.xiaopo.flying.sticker; JitPack only, served by no
// registry): a corner icon of the selected sticker (position 0-3: its corners), drawn at (x, y) and answering
// touches within twice its radius through its iconEvent.
package com.xiaopo.flying.sticker;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

public class BitmapStickerIcon extends DrawableSticker implements StickerIconEvent {
    public final int position;
    public float radius = 30f;
    public float x;
    public float y;
    public StickerIconEvent iconEvent;

    public BitmapStickerIcon(Drawable drawable, int position) {
        super(drawable);
        this.position = position;
    }

    @Override
    public void onActionDown(MotionEvent event) {
        if (iconEvent != null) iconEvent.onActionDown(event);
    }

    @Override
    public void onActionMove(MotionEvent event) {
        if (iconEvent != null) iconEvent.onActionMove(event);
    }

    @Override
    public void onActionUp(MotionEvent event) {
        if (iconEvent != null) iconEvent.onActionUp(event);
    }
}
