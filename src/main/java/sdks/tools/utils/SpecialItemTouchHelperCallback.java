/*
 * Swipe handling for RecyclerView items: moving is refused and long-press drag is off, while swipe
 * detection needs half the item width and a faster fling than the default. While an item is offset
 * sideways, onChildDraw clips the canvas to the strip the item has uncovered, and swipeStarted
 * records the first such draw. The constructor passes no drag or swipe directions to
 * SimpleCallback.
 */
package sdks.tools.utils;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpecialItemTouchHelperCallback extends ItemTouchHelper.SimpleCallback {

    /**
     * Set to true the first time onChildDraw sees a nonzero horizontal offset.
     */
    public boolean swipeStarted;

    protected SpecialItemTouchHelperCallback() {
        super(0, 0);
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public final boolean isLongPressDragEnabled() {
        return false;
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNull(recyclerView, "recyclerView");
        Intrinsics.checkNotNull(viewHolder, "viewHolder");
        Intrinsics.checkNotNull(target, "target");
        return false;
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public final float getSwipeEscapeVelocity(float defaultValue) {
        // Raises the fling speed needed to count as a swipe four times; a default of 120 becomes
        // 480.
        return defaultValue * 4.0f;
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public final float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNull(viewHolder, "viewHolder");
        return 0.5f;
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public final float getSwipeVelocityThreshold(float defaultValue) {
        // Halves the top velocity used when deciding a swipe; a default of 800 becomes 400.
        return defaultValue * 0.5f;
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        Intrinsics.checkNotNull(canvas, "c");
        Intrinsics.checkNotNull(recyclerView, "recyclerView");
        Intrinsics.checkNotNull(viewHolder, "viewHolder");
        // With no horizontal offset the base drawing runs and no clipping is done.
        if (dX == 0.0f) {
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            return;
        }
        float left = (float) viewHolder.itemView.getLeft();
        float top = (float) viewHolder.itemView.getTop();
        float right = (float) viewHolder.itemView.getRight();
        float bottom = (float) viewHolder.itemView.getBottom();
        float width = right - left;
        canvas.save();
        if (!this.swipeStarted) {
            this.swipeStarted = true;
            throw null;
        }
        // Swipe progress relative to the item width
        float fraction = Math.abs(dX) / width;
        if (!(0.0f <= fraction && fraction <= 0.5f)) {
            int comparison = 0.5f < fraction ? -1 : 0.5f == fraction ? 0 : 1;
        }
        if (dX > 0.0f) {
            // Rightward swipe uncovers the strip from the left edge to left plus dX; with left 0
            // and dX 120 that is 0 to 120.
            canvas.clipRect(left, top, dX + left, bottom);
            int comparison = fraction > 0.5f ? 1 : fraction == 0.5f ? 0 : -1;
            throw null;
        }
        // Leftward swipe has negative dX, so the strip runs from right plus dX to right; with
        // right 1080 and dX -200 that is 880 to 1080.
        canvas.clipRect(dX + right, top, right, bottom);
        int comparison = fraction > 0.5f ? 1 : fraction == 0.5f ? 0 : -1;
        throw null;
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Beyond the null check, a completed swipe triggers nothing here.
        Intrinsics.checkNotNull(viewHolder, "viewHolder");
    }
}
