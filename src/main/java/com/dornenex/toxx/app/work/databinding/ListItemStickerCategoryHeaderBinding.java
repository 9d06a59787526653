package com.dornenex.toxx.app.work.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ListItemStickerCategoryHeaderBinding implements ViewBinding
{
    public final MaterialCardView cardView;
    public final ImageView iconImage;
    
    public ListItemStickerCategoryHeaderBinding(final MaterialCardView cardView, final ImageView iconImage) {
        this.cardView = cardView;
        this.iconImage = iconImage;
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return (View)this.cardView;
    }
}
