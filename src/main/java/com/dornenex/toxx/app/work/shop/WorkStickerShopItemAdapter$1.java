package com.dornenex.toxx.app.work.shop;

import androidx.recyclerview.widget.DiffUtil;

import unnamed.CommonUtils;
import unnamed.ShopItem;

/**
 * DiffUtil callback: rows with the same id count as one entry, so a changed field makes that row
 * rebind in place rather than be removed and re-added.
 */
public final class WorkStickerShopItemAdapter$1 extends DiffUtil.ItemCallback
{
    @Override
    public final boolean areContentsTheSame(Object oldObject, Object newObject) {
        ShopItem oldItem = (ShopItem) oldObject;
        ShopItem newItem = (ShopItem) newObject;
        CommonUtils.checkNotNullParameter(oldItem, "oldItem");
        CommonUtils.checkNotNullParameter(newItem, "newItem");
        return CommonUtils.areEqual(oldItem, newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object oldObject, Object newObject) {
        ShopItem oldItem = (ShopItem) oldObject;
        ShopItem newItem = (ShopItem) newObject;
        CommonUtils.checkNotNullParameter(oldItem, "oldItem");
        CommonUtils.checkNotNullParameter(newItem, "newItem");
        return oldItem.id == newItem.id;
    }
}
