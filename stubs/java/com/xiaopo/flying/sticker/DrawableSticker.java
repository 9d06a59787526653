// Stand-in for DrawableSticker of the StickerView library (com.xiaopo.flying.sticker; JitPack only, served by no
// registry): a sticker showing a drawable at its intrinsic size, moved, scaled, turned and flipped by its matrix.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawableSticker extends Sticker {
    public Drawable drawable;
    public final Rect bounds;
    /** Whether its edges can be dragged to stretch it (the note editor's image stickers). */
    public boolean needZoom;
    /** Whether setColor tints it. */
    public boolean tintable;
    /** The colour setColor last tinted it with; 0 while untinted. */
    public int tint;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        bounds = new Rect(0, 0, getWidth(), getHeight());
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        drawable.setBounds(bounds);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public DrawableSticker setAlpha(int alpha) {
        drawable.setAlpha(alpha);
        paint.setAlpha(alpha);
        return this;
    }

    @Override
    public void setColor(int color) {
        if (!tintable) return;
        tint = color;
        drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
    }

    public boolean getNeedZoom() {
        return needZoom;
    }
}
