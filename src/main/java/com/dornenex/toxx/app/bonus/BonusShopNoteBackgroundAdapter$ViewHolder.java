/*
 * Wraps the shared bonus shop row binding for note background rows, passing its root view to the
 * holder so the binding and the item view always belong to the same row.
 */
package com.dornenex.toxx.app.bonus;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.toxx.app.bonus.databinding.ListItemBonusShopBinding;

public final class BonusShopNoteBackgroundAdapter$ViewHolder extends RecyclerView.ViewHolder {
    public final ListItemBonusShopBinding binding;

    public BonusShopNoteBackgroundAdapter$ViewHolder(ListItemBonusShopBinding listItemBonusShopBinding) {
        super(listItemBonusShopBinding.rootView);
        this.binding = listItemBonusShopBinding;
    }
}
