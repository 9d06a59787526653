/*
 * Holds a sticker row's FrameLayout container and the image view inside it, both set once in the
 * constructor; getRoot returns the container, so callers attach or measure the whole row through
 * it.
 */
package com.dornenex.toxx.app.work.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ListItemStickerBinding implements ViewBinding
{
    public final FrameLayout container;
    public final ImageView stickerImage;
    
    public ListItemStickerBinding(final FrameLayout container, final ImageView stickerImage) {
        this.container = container;
        this.stickerImage = stickerImage;
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return (View)this.container;
    }
}
