/*
 * Holds the views of a sticker category header: the card that serves as root, an icon image, a
 * second image named imageNew, and a text view. All four arrive through the constructor in that
 * order and never change, since every field is final.
 */
package com.dornenex.toxx.app.work.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ListItemStickerCategoryHeaderBinding implements ViewBinding
{
    public final MaterialCardView cardView;
    public final ImageView iconImage;
    public final ImageView imageNew;
    public final TextView text;
    
    public ListItemStickerCategoryHeaderBinding(final MaterialCardView cardView, final ImageView iconImage, final ImageView imageNew, final TextView text) {
        this.cardView = cardView;
        this.iconImage = iconImage;
        this.imageNew = imageNew;
        this.text = text;
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return (View)this.cardView;
    }
}
