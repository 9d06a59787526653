/*
 * DiffUtil comparisons for the paged frame list: rows match when their getId() values are equal
 * and are unchanged when the Frame objects are equal, so a frame whose data changes under the same
 * id is rebound in place rather than removed and re-added.
 */
package com.dornenex.toxx.app.work.frame;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;

import unnamed.Frame;

public final class FrameItemDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areContentsTheSame(Object obj, Object obj2) {
        Frame frame = (Frame) obj;
        Frame frame2 = (Frame) obj2;
        Intrinsics.checkNotNullParameter(frame, "oldItem");
        Intrinsics.checkNotNullParameter(frame2, "newItem");
        return Intrinsics.areEqual(frame, frame2);
    }

    @Override
    public boolean areItemsTheSame(Object obj, Object obj2) {
        Frame frame = (Frame) obj;
        Frame frame2 = (Frame) obj2;
        Intrinsics.checkNotNullParameter(frame, "oldItem");
        Intrinsics.checkNotNullParameter(frame2, "newItem");
        return frame.getId() == frame2.getId();
    }
}
