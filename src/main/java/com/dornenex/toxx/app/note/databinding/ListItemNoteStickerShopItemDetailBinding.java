/*
 * A binding for a sticker shop detail item. It pairs a ConstraintLayout root with one ImageView
 * inside it, and only the root is returned by getRoot.
 */
package com.dornenex.toxx.app.note.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ListItemNoteStickerShopItemDetailBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView image;

    public ListItemNoteStickerShopItemDetailBinding(
            ConstraintLayout rootView,
            ImageView image
    ) {
        this.root = rootView;
        this.image = image;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
