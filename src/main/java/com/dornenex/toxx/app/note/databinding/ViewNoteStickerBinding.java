/*
 * Holds the sticker panel's root, card and two lists, plus the header as a nested
 * ListItemNoteStickerCategoryHeaderBinding. It is built directly from views the panel supplies.
 */
package com.dornenex.toxx.app.note.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/** View binding of view_note_sticker (unnamed.StickerView3, the note editor's sticker panel): card, header, stickers, categories. */
public final class ViewNoteStickerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialCardView card;
    /**
     * A binding rather than a view, so the header's history, shop and new-badge views are reached
     * as layoutHeader.btnHistory and so on.
     */
    public final ListItemNoteStickerCategoryHeaderBinding layoutHeader;
    public final RecyclerView list;
    public final RecyclerView listCategory;

    /**
     * The caller builds the header binding first and passes it in; nothing is looked up here.
     */
    public ViewNoteStickerBinding(ConstraintLayout root, MaterialCardView card, ListItemNoteStickerCategoryHeaderBinding layoutHeader,
                                  RecyclerView list, RecyclerView listCategory) {
        this.root = root;
        this.card = card;
        this.layoutHeader = layoutHeader;
        this.list = list;
        this.listCategory = listCategory;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
