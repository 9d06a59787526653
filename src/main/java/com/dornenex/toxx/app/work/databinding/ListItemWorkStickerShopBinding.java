/*
 * Holds the views of one sticker shop row. WorkStickerShopItemAdapter builds it from findViewById
 * results and binds item data through these fields.
 */
package com.dornenex.toxx.app.work.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of list_item_work_sticker_shop: a sticker package's preview and name, its "new" mark,
 * its lock badge and its "using" mark.
 */
public final class ListItemWorkStickerShopBinding implements ViewBinding {
    /**
     * Typed as a plain View, so the row layout's root can be any view type.
     */
    public final View root;
    public final ImageView image;
    public final TextView textName;
    public final ImageView imageNew;
    public final ImageView imageLock;
    public final TextView textUsing;

    /**
     * Each argument is stored as given, with no null checks.
     */
    public ListItemWorkStickerShopBinding(View root, ImageView image, TextView textName, ImageView imageNew,
                                          ImageView imageLock, TextView textUsing) {
        this.root = root;
        this.image = image;
        this.textName = textName;
        this.imageNew = imageNew;
        this.imageLock = imageLock;
        this.textUsing = textUsing;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
