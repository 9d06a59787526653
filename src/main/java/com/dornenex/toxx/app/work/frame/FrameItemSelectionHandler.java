/*
 * Callback handed to AdLoader.requestRewardedAd when a locked frame that allows ad unlocking is
 * tapped. When invoked it adds the frame id to the loader's unlockedIds, marks the row unlocked at
 * the position captured at click time, then selects the frame the same way a tap on an unlocked
 * row does.
 */
package com.dornenex.toxx.app.work.frame;

import com.mikepenz.fastadapter.FastAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import unnamed.AdLoader;
import unnamed.BaseFrameItem;
import unnamed.FastAdapterUtilsKt;
import unnamed.RecyclerViewUtilsKt;

public final class FrameItemSelectionHandler extends Lambda implements Function0 {
    public final FrameFragment fragment;
    public final BaseFrameItem<?> item;
    public final FastAdapter<BaseFrameItem<?>> adapter;
    public final int position;
    public final RecyclerView recyclerView;

    @Override
    public Object invoke() {
        AdLoader adLoader = (AdLoader) fragment.getFrameStateRef().get();
        // With no loader or no id list the id is not recorded, yet the row is still marked and
        // selected.
        if (adLoader != null) {
            List<Long> unlockedIds = adLoader.unlockedIds;
            if (unlockedIds != null) {
                // Recording the id makes rows built later for this frame start unlocked.
                unlockedIds.add(Long.valueOf(this.item.getModel().getId()));
            }
        }
        FastAdapterUtilsKt.modifyItem(adapter, position, new ItemCheckedSetter(this.item));
        fragment.getViewModel().frameSelectedByUser = true;
        fragment.getViewModel().selectFrame(this.item.getModel());
        RecyclerView frameList = this.recyclerView;
        Intrinsics.checkNotNullExpressionValue(frameList, "");
        RecyclerViewUtilsKt.postItem(frameList, this.item);
        return Unit.INSTANCE;
    }

    public FrameItemSelectionHandler(FrameFragment fragment, BaseFrameItem<?> item, FastAdapter<BaseFrameItem<?>> adapter, int position, RecyclerView recyclerView) {
        super(0);
        this.fragment = fragment;
        this.item = item;
        this.adapter = adapter;
        this.position = position;
        this.recyclerView = recyclerView;
    }
}
