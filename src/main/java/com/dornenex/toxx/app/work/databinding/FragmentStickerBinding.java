/*
 * Keeps the sticker panel's root and its five child views as final fields. The constructor sets
 * them once, and getRoot exposes the root for ViewBinding users.
 */
package com.dornenex.toxx.app.work.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_sticker, the work editor's sticker panel: close, layer down/up and done
 * buttons above the sticker grid.
 */
public final class FragmentStickerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView btnStickerClose;
    public final ImageView btnStickerLayerDown;
    public final ImageView btnStickerLayerUp;
    public final ImageView btnStickerYes;
    public final RecyclerView listSticker;

    /**
     * The caller finds each view and passes them in this order; swapping two ImageView arguments
     * still compiles but wires the wrong button.
     */
    public FragmentStickerBinding(ConstraintLayout root, ImageView btnStickerClose, ImageView btnStickerLayerDown,
                                  ImageView btnStickerLayerUp, ImageView btnStickerYes, RecyclerView listSticker) {
        this.root = root;
        this.btnStickerClose = btnStickerClose;
        this.btnStickerLayerDown = btnStickerLayerDown;
        this.btnStickerLayerUp = btnStickerLayerUp;
        this.btnStickerYes = btnStickerYes;
        this.listSticker = listSticker;
    }

    /**
     * Returns the root field itself.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
