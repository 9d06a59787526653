/*
 * Holds a sticker pack's detail view: a use button, a close image, the card, the list of stickers
 * and two text lines. It is built through the public constructor from supplied views, with no
 * lookup or check.
 */
package com.dornenex.toxx.app.note.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/** The binding of view_note_sticker_shop_item_detail (NoteStickerShopItemDetailView: a pack's stickers and its use button). */
public final class ViewNoteStickerShopItemDetailBinding implements ViewBinding {
    /**
     * A plain View, so the detail view's root can be any view type.
     */
    public final View root;
    /**
     * A MaterialButton, while the close control is only an ImageView, so each takes its own click
     * listener.
     */
    public final MaterialButton buttonUse;
    public final ImageView buttonClose;
    public final MaterialCardView cardItem;
    public final RecyclerView listDetail;
    public final TextView textPrimary;
    public final TextView textSecondary;

    /**
     * The order of arguments is the only thing that pairs each view with its field, since no ids
     * are checked.
     */
    public ViewNoteStickerShopItemDetailBinding(View root, MaterialButton buttonUse, ImageView buttonClose,
            MaterialCardView cardItem, RecyclerView listDetail, TextView textPrimary, TextView textSecondary) {
        this.root = root;
        this.buttonUse = buttonUse;
        this.buttonClose = buttonClose;
        this.cardItem = cardItem;
        this.listDetail = listDetail;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
