/*
 * Applies frame detail outcomes to the frame list: while a request is processing, checked rows are
 * updated with FrameMembershipPredicate for the frame's id; on success every row is visited with
 * FrameStateUpdater, given the id, the returned detail and the adapter. Any other outcome changes
 * nothing.
 */
package com.dornenex.toxx.app.work.frame;

import com.mikepenz.fastadapter.FastAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.BaseFrameItem;
import unnamed.FastAdapterUtilsKt;
import unnamed.FrameDetail;
import unnamed.FrameItem;
import unnamed.Outcome;

public final class SignalHandler extends Lambda implements Function1 {
    public final FastAdapter<BaseFrameItem<?>> adapter;

    @Override
    public Object invoke(Object o) {
        Outcome signal = (Outcome) o;
        Intrinsics.checkNotNullParameter(signal, "signal");
        if (signal instanceof Outcome.Processing) {
            // params must be a FrameItem and the success result a FrameDetail; another type throws
            // ClassCastException.
            long frameId = ((FrameItem) ((Outcome.Processing) signal).getParams()).getId();
            FastAdapterUtilsKt.updateCheckedItems(adapter, new FrameMembershipPredicate(frameId));
        } else if (signal instanceof Outcome.Success) {
            Outcome.Success success = (Outcome.Success) signal;
            long frameId = ((FrameItem) success.getParams()).getId();
            FrameDetail detail = (FrameDetail) success.getResult();
            FastAdapter frameAdapter = adapter;
            FastAdapterUtilsKt.forEachItem(frameAdapter, new FrameStateUpdater(frameId, detail, frameAdapter));
        }
        return Unit.INSTANCE;
    }

    public SignalHandler(FastAdapter<BaseFrameItem<?>> adapter) {
        super(1);
        this.adapter = adapter;
    }
}
