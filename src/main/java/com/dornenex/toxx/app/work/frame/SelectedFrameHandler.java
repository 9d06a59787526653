/*
 * Handles frame events from the view model: for a frame with an id it runs updateCheckedItems on
 * the frame adapter with an ItemIdHighlighter for that id and the frame list.
 */
package com.dornenex.toxx.app.work.frame;

import com.mikepenz.fastadapter.FastAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.BaseFrameItem;
import unnamed.FastAdapterUtilsKt;
import unnamed.Frame;

public final class SelectedFrameHandler extends Lambda implements Function1 {
    public final FastAdapter<BaseFrameItem<?>> adapter;
    public final RecyclerView recyclerView;

    @Override
    public Object invoke(Object o) {
        Long id;
        Frame frame = (Frame) o;
        if (frame == null) {
            id = null;
        } else {
            id = frame.getId();
        }
        // A null frame gives a null id, and then nothing is updated.
        if (id != null) {
            long longValue = id;
            FastAdapterUtilsKt.updateCheckedItems(adapter, new ItemIdHighlighter(longValue, recyclerView));
        }
        return Unit.INSTANCE;
    }

    public SelectedFrameHandler(FastAdapter<BaseFrameItem<?>> adapter, RecyclerView recyclerView) {
        super(1);
        this.adapter = adapter;
        this.recyclerView = recyclerView;
    }
}
