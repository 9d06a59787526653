// Stand-in for StickerIconEvent of the sticker view library com.xiaopo.flying.sticker (not served by any registry):
// what a corner icon (BitmapStickerIcon.iconEvent) does on the touches that start on it.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/** The touch that starts on the icon, its moves, and its end. */
public interface StickerIconEvent {
    void onDown(MotionEvent event);

    void onMove(MotionEvent event);

    void onUp(MotionEvent event);
}
