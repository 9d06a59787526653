// Stand-in for BitmapStickerIcon of the sticker view library com.xiaopo.flying.sticker (not served by any registry):
// one corner icon of a selected sticker, its drawable, its corner slot, its touch radius and its action.
package com.xiaopo.flying.sticker;

import android.graphics.drawable.Drawable;

/** A sticker's corner icon: position is the corner slot (0..3) the icon is drawn at; iconEvent runs on its touches. */
public class BitmapStickerIcon {
    public final Drawable drawable;
    public final int position;
    public int radius;
    public StickerIconEvent iconEvent;

    public BitmapStickerIcon(Drawable drawable, int position) {
        this.drawable = drawable;
        this.position = position;
    }
}
