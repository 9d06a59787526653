/*
 * Keeps the views of the sticker package detail panel together. Each view is passed in already
 * found, and the top view serves as the root.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of view_work_sticker_shop_item_detail, a sticker package's detail over the shop: its
 * use button, close button, card, stickers, count and title.
 */
public final class ViewWorkStickerShopItemDetailBinding implements ViewBinding {
    /**
     * The layout's top view, which getRoot returns.
     */
    public final View root;
    public final MaterialButton useButton;
    public final ImageView btnClose;
    public final MaterialCardView card;
    public final RecyclerView list;
    public final TextView count;
    public final TextView title;
    public final View viewDivider;

    /**
     * Arguments are stored as given, in this order. None is checked for null, and nothing is
     * inflated or looked up here.
     */
    public ViewWorkStickerShopItemDetailBinding(View root, MaterialButton useButton, ImageView btnClose, MaterialCardView card,
                                                RecyclerView list, TextView count, TextView title, View viewDivider) {
        this.root = root;
        this.useButton = useButton;
        this.btnClose = btnClose;
        this.card = card;
        this.list = list;
        this.count = count;
        this.title = title;
        this.viewDivider = viewDivider;
    }

    /**
     * Returns the root passed first to the constructor, not the card.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
