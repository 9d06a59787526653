package com.dornenex.toxx.app.work.frame;

import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.toxx.R;
import unnamed.Frame;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.paged.PagedModelAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The frame panel's frame list once its first frame is chosen (AdapterActionRunnable kind 3): later pages go to
 * the list's paged adapter with no further choosing.
 */
public final class FrameListObserver extends Lambda<Unit> implements Function1<PagedList<Frame>, Unit> {
    public final FrameFragment fragment;

    public FrameListObserver(FrameFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(PagedList<Frame> list) {
        if (fragment.isViewAvailable()) {
            RecyclerView listFrame = fragment.requireView().findViewById(R.id.listFrame);
            FastAdapter<?> fastAdapter = (FastAdapter<?>) listFrame.getAdapter();
            if (fastAdapter != null) {
                ((PagedModelAdapter<Frame, ?>) fastAdapter.adapter(0)).submitList(list, null);
            }
        }
        return Unit.INSTANCE;
    }
}
