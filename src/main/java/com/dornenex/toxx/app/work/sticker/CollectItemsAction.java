package com.dornenex.toxx.app.work.sticker;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.Function1;
import unnamed.Lambda;
import unnamed.ListItem;
import unnamed.ListSubmittedCallback;
import unnamed.PagedItemAdapter;
import unnamed.PagedList;
import unnamed.StickerCategory;
import unnamed.Unit;

/* Submits each new paged list of categories to the adapter. */
public final class CollectItemsAction extends Lambda implements Function1 {

    public final PagedItemAdapter<StickerCategory, ListItem<? extends RecyclerView.ViewHolder>> adapter;
    public final StickerCategoryFragment fragment;

    public CollectItemsAction(PagedItemAdapter<StickerCategory, ListItem<? extends RecyclerView.ViewHolder>> adapter, StickerCategoryFragment fragment) {
        super(1);
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        PagedList pagedList = (PagedList) obj;
        PagedItemAdapter adapter = this.adapter;
        StickerCategoryFragment fragment = this.fragment;
        ListSubmittedCallback callback = new ListSubmittedCallback(pagedList, fragment);
        // The differ compares the lists off the main thread. The callback runs after the new list
        // has been committed, and the list and fragment are passed to it.
        adapter.itemList.differ.submitList(pagedList, callback);
        return Unit.INSTANCE;
    }
}
