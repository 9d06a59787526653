// Stand-in for StickerIconEvent of the StickerView library (com.xiaopo.flying.sticker; JitPack only, served by no
// registry), as the app's patched copy calls it: what a touch on a selected sticker's corner icon does.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public interface StickerIconEvent {
    void onActionDown(MotionEvent event);

    void onActionMove(MotionEvent event);

    void onActionUp(MotionEvent event);
}
