/*
 * Wraps the single text view of a shop category row; that text view is both the only bound view
 * and the root returned by getRoot.
 */
package com.dornenex.toxx.app.work.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ListItemWorkStickerShopCategoryBinding implements ViewBinding
{
    public final TextView categoryText;
    
    public ListItemWorkStickerShopCategoryBinding(final TextView categoryText) {
        this.categoryText = categoryText;
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return (View)this.categoryText;
    }
}
