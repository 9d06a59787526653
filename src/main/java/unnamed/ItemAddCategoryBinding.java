/*
 * Wraps an inflated colour swatch card so callers reach it as a ViewBinding, with the card itself
 * serving as the root view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dornenex.toxx.R;
import com.google.android.material.card.MaterialCardView;

/** Binding of list_item_color_swatch: a colour swatch, the card itself (the colour lists' rows). */
public final class ItemAddCategoryBinding implements ViewBinding {
    public final MaterialCardView card;

    public ItemAddCategoryBinding(MaterialCardView card) {
        this.card = card;
    }

    @Override
    public View getRoot() {
        return card;
    }

    public static ItemAddCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast assumes the layout's root element is a MaterialCardView, so any other root
        // throws ClassCastException here.
        return new ItemAddCategoryBinding((MaterialCardView) inflater.inflate(R.layout.list_item_color_swatch, parent, attachToParent));
    }
}
