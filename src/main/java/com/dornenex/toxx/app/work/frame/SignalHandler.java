package com.dornenex.toxx.app.work.frame;

import unnamed.BaseFrameItem;
import unnamed.FastAdapterRef;
import unnamed.FastAdapterUtilsKt;
import unnamed.FrameDetail;
import unnamed.FrameItem;
import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.Outcome;
import unnamed.Unit;

/**
 * Reacts to frame detail signals by id. Processing updates checked items, Success passes the
 * loaded detail to every item, and other outcomes are ignored.
 */
public final class SignalHandler extends Lambda implements Function1 {
    public final FastAdapterRef<BaseFrameItem<?>> adapter;

    @Override
    public Object invoke(Object o) {
        Outcome signal = (Outcome) o;
        Intrinsics.checkNotNullParameter(signal, "signal");
        if (signal instanceof Outcome.Processing) {
            long frameId = ((FrameItem) ((Outcome.Processing) signal).params).id;
            FastAdapterUtilsKt.updateCheckedItems(adapter, new FrameMembershipPredicate(frameId));
        } else if (signal instanceof Outcome.Success) {
            Outcome.Success success = (Outcome.Success) signal;
            long frameId = ((FrameItem) success.params).id;
            FrameDetail detail = (FrameDetail) success.result;
            FastAdapterRef frameAdapter = adapter;
            FastAdapterUtilsKt.forEachItem(frameAdapter, new FrameStateUpdater(frameId, detail, frameAdapter));
        }
        return Unit.INSTANCE;
    }

    public SignalHandler(FastAdapterRef<BaseFrameItem<?>> adapter) {
        super(1);
        this.adapter = adapter;
    }
}
