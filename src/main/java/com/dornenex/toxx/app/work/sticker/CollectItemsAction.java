/*
 * Hands each new paged list of sticker categories to a paged adapter; StickerCategoryFragment uses
 * it as the callback for the view model's paged list.
 */
package com.dornenex.toxx.app.work.sticker;

import androidx.paging.PagedList;
import com.mikepenz.fastadapter.paged.PagedModelAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IItem;
import unnamed.DispatchRunnable2;
import unnamed.StickerCategory;

/* Submits each new paged list of categories to the adapter. */
public final class CollectItemsAction extends Lambda implements Function1 {

    public final PagedModelAdapter<StickerCategory, IItem<? extends RecyclerView.ViewHolder>> adapter;
    public final StickerCategoryFragment fragment;

    public CollectItemsAction(PagedModelAdapter<StickerCategory, IItem<? extends RecyclerView.ViewHolder>> adapter, StickerCategoryFragment fragment) {
        super(1);
        this.adapter = adapter;
        this.fragment = fragment;
    }

    /**
     * Takes one PagedList per emission and submits it through the adapter's item list. A
     * DispatchRunnable2 built from the same list and the fragment goes to submitList as its second
     * argument. Returns Unit because a Kotlin Function1 must return a value.
     */
    @Override
    public final Object invoke(Object obj) {
        PagedList pagedList = (PagedList) obj;
        PagedModelAdapter adapter = this.adapter;
        StickerCategoryFragment fragment = this.fragment;
        DispatchRunnable2 callback = new DispatchRunnable2(pagedList, fragment);
        adapter.getItemList().submitList(pagedList, callback);
        return Unit.INSTANCE;
    }
}
