/*
 * Holds the sticker panel header's root and three images: history, shop and the new badge.
 * ViewNoteStickerBinding carries it as its layoutHeader field, so it is a binding nested in
 * another binding.
 */
package com.dornenex.toxx.app.note.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The note sticker panel's header (view_note_sticker's layoutHeader): used stickers, the shop and its "new" badge. */
public final class ListItemNoteStickerCategoryHeaderBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView btnHistory;
    public final ImageView btnShop;
    public final ImageView imageNew;

    /**
     * Takes views found elsewhere; this class does no lookup or check of its own.
     */
    public ListItemNoteStickerCategoryHeaderBinding(ConstraintLayout root, ImageView btnHistory, ImageView btnShop, ImageView imageNew) {
        this.root = root;
        this.btnHistory = btnHistory;
        this.btnShop = btnShop;
        this.imageNew = imageNew;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
