/*
 * Holds a shop item detail row's ConstraintLayout and the image inside it, both set once in the
 * constructor; getRoot returns the layout, so the row is attached through it rather than through
 * the image.
 */
package com.dornenex.toxx.app.work.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ListItemWorkStickerShopItemDetailBinding implements ViewBinding
{
    public final ConstraintLayout detailLayout;
    public final ImageView detailImage;
    
    public ListItemWorkStickerShopItemDetailBinding(final ConstraintLayout detailLayout, final ImageView detailImage) {
        this.detailLayout = detailLayout;
        this.detailImage = detailImage;
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return (View)this.detailLayout;
    }
}
