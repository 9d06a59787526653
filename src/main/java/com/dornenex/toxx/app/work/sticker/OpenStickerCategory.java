/*
 * Opens one sticker category from the category list. When a purchase state is present it first
 * records the category id as unlocked, then marks the tapped adapter item selected, then navigates
 * to the sticker screen with that id as the argument.
 */
package com.dornenex.toxx.app.work.sticker;

import androidx.navigation.fragment.NavHostFragment;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import unnamed.AdLoader;
import unnamed.FastAdapterUtilsKt;

public final class OpenStickerCategory extends Lambda implements Function0 {
    public final long categoryId;
    public final FastAdapter<IItem<? extends RecyclerView.ViewHolder>> items;
    public final StickerCategoryFragment fragment;
    public final int position;
    public final IItem<? extends RecyclerView.ViewHolder> item;

    @Override
    public Object invoke() {
        // The purchase state may be empty; then no unlocked id is recorded, but the item is still
        // selected and navigation still happens.
        AdLoader purchaseState = (AdLoader) fragment.getPurchaseState().get();
        List<Long> newUnlockedCategories = purchaseState == null ? null : purchaseState.unlockedIds;
        if (newUnlockedCategories != null) {
            newUnlockedCategories.add(Long.valueOf(categoryId));
        }
        // Position and item come from the click, so the update targets the row that was tapped.
        FastAdapterUtilsKt.modifyItem(items, position, new MarkItemSelected(item));
        // The bundle built by newInstance carries the id that the sticker screen reads back as its
        // category.
        NavHostFragment.findNavController(fragment).navigate(com.dornenex.toxx.R.id.stickerFragment, StickerFragment.newInstance(categoryId), null);
        return Unit.INSTANCE;
    }

    public OpenStickerCategory(StickerCategoryFragment stickerCategoryFragment, long categoryId, FastAdapter<IItem<? extends RecyclerView.ViewHolder>> fastAdapter, int i, IItem<? extends RecyclerView.ViewHolder> item) {
        super(0);
        this.fragment = stickerCategoryFragment;
        this.categoryId = categoryId;
        this.items = fastAdapter;
        this.position = i;
        this.item = item;
    }
}
