/*
 * Observer for the paged frame list: each new PagedList is submitted to the frame adapter's list,
 * and an AdapterActionRunnable holding that list, the fragment, the FastAdapter and the frame view
 * is passed as the commit callback, so its work runs only after the diff for this list is applied.
 * It mirrors FrameStateObserver, adding the FastAdapter for the callback's use.
 */
package com.dornenex.toxx.app.work.frame;

import androidx.paging.PagedList;
import com.mikepenz.fastadapter.FastAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.AdapterActionRunnable;
import unnamed.BaseFrameItem;
import unnamed.Frame;
import com.mikepenz.fastadapter.paged.PagedModelAdapter;

public final class ItemChangeCollector extends Lambda implements Function1 {
    public final PagedModelAdapter<Frame, BaseFrameItem<?>> binding;
    public final FrameFragment fragment;
    public final FastAdapter<BaseFrameItem<?>> adapter;
    public final RecyclerView recyclerView;

    @Override
    public Object invoke(Object o) {
        PagedList state = (PagedList) o;
        PagedModelAdapter binding = this.binding;
        FrameFragment fragment = this.fragment;
        FastAdapter adapter = this.adapter;
        RecyclerView view = recyclerView;
        // Built per emission so each callback refers to the list it came with.
        AdapterActionRunnable action = new AdapterActionRunnable(state, fragment, adapter, view);
        binding.getItemList().submitList(state, action);
        return Unit.INSTANCE;
    }

    public ItemChangeCollector(PagedModelAdapter<Frame, BaseFrameItem<?>> binding, FrameFragment fragment, FastAdapter<BaseFrameItem<?>> adapter, RecyclerView recyclerView) {
        super(1);
        this.binding = binding;
        this.fragment = fragment;
        this.adapter = adapter;
        this.recyclerView = recyclerView;
    }
}
