/*
 * A binding for a sticker shop category item whose whole layout is one TextView, returned by
 * getRoot.
 */
package com.dornenex.toxx.app.note.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ListItemNoteStickerShopCategoryBinding implements ViewBinding {
    public final TextView root;

    public ListItemNoteStickerShopCategoryBinding(
            TextView rootView
    ) {
        this.root = rootView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
