/*
 * Observer for the paged category list: each new PagedList is submitted to the category adapter's
 * list, with a DispatchRunnable built from that same list, the fragment and the category view as
 * the commit callback, so that work runs only after the diff for this list is applied.
 */
package com.dornenex.toxx.app.work.frame;

import androidx.paging.PagedList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.CategoryItem;
import unnamed.DispatchRunnable;
import unnamed.FrameCategoryEntity;
import com.mikepenz.fastadapter.paged.PagedModelAdapter;

public final class FrameStateObserver extends Lambda implements Function1 {
    public final PagedModelAdapter<FrameCategoryEntity, CategoryItem> binding;
    public final FrameFragment fragment;
    public final RecyclerView recyclerView;

    @Override
    public Object invoke(Object o) {
        PagedList state = (PagedList) o;
        PagedModelAdapter<FrameCategoryEntity, CategoryItem> binding = this.binding;
        FrameFragment fragment = this.fragment;
        RecyclerView view = recyclerView;
        // A new callback per emission, so each carries the list it was submitted with.
        DispatchRunnable callback = new DispatchRunnable(state, fragment, view);
        binding.getItemList().submitList(state, callback);
        return Unit.INSTANCE;
    }

    public FrameStateObserver(PagedModelAdapter<FrameCategoryEntity, CategoryItem> binding, FrameFragment fragment, RecyclerView recyclerView) {
        super(1);
        this.binding = binding;
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }
}
