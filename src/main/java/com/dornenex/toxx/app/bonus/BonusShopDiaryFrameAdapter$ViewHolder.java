/*
 * Keeps the row's view binding beside the holder so binding code can reach the row's child views;
 * the binding's root becomes the holder's item view.
 */
package com.dornenex.toxx.app.bonus;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.toxx.app.bonus.databinding.ListItemBonusShopBinding;

public final class BonusShopDiaryFrameAdapter$ViewHolder extends RecyclerView.ViewHolder {
    public final ListItemBonusShopBinding binding;

    public BonusShopDiaryFrameAdapter$ViewHolder(ListItemBonusShopBinding listItemBonusShopBinding) {
        super(listItemBonusShopBinding.rootView);
        this.binding = listItemBonusShopBinding;
    }
}
