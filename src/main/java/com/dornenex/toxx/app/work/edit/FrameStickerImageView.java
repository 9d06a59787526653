/*
 * An image view for frame stickers that stretches its picture to fill its bounds and carries a
 * public inTheEnd flag that callers set.
 */
package com.dornenex.toxx.app.work.edit;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import unnamed.CheckableClickListener;

public final class FrameStickerImageView extends AppCompatImageView
{
    public boolean inTheEnd;
    public static final int DEFAULT_STATE = 0;
    public FrameStickerImageView(@NonNull final Context context) {
        super(context);
        this.setAdjustViewBounds(true);
        this.setScaleType(ScaleType.FIT_XY);
        // Every instance gets this click listener at construction, so a caller that sets its own
        // listener replaces it.
        this.setOnClickListener(new CheckableClickListener(this, 22));
    }
    public final void setInTheEnd(final boolean inTheEnd) {
        this.inTheEnd = inTheEnd;
    }
}
