/*
 * Holds a sticker-shop pack row: its preview, name, new and lock badges, and the use button. It is
 * built through the public constructor with caller-supplied views.
 */
package com.dornenex.toxx.app.note.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** A pack of the note sticker shop (list_item_note_sticker_shop): preview, name, new and lock badges, its button. */
public final class ListItemNoteStickerShopBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView image;
    public final TextView textName;
    public final ImageView imageNew;
    public final ImageView imageLock;
    /**
     * A TextView acting as a button, so callers attach its click listener directly.
     */
    public final TextView btnUse;

    /**
     * The two badge images are separate fields, so a caller can show each one independently.
     */
    public ListItemNoteStickerShopBinding(ConstraintLayout root, ImageView image, TextView textName, ImageView imageNew,
            ImageView imageLock, TextView btnUse) {
        this.root = root;
        this.image = image;
        this.textName = textName;
        this.imageNew = imageNew;
        this.imageLock = imageLock;
        this.btnUse = btnUse;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
