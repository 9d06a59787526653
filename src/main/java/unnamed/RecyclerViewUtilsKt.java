/*
 * Defers work on a RecyclerView by posting runnables to it, built either from a position or from a
 * list item.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import com.mikepenz.fastadapter.IItem;
import kotlin.jvm.internal.Intrinsics;

public final class RecyclerViewUtilsKt {
    public static final void postPosition(RecyclerView recyclerView, int i) {
        // The runnable runs later from the view's message queue, not during this call.
        recyclerView.post(new DeferredViewAction(recyclerView, i));
    }

    public static final void postItem(RecyclerView recyclerView, IItem<? extends RecyclerView.ViewHolder> listItem) {
        // A null receiver or item throws here, before anything is posted.
        Intrinsics.checkNotNullParameter(recyclerView, "<this>");
        Intrinsics.checkNotNullParameter(listItem, "item");
        recyclerView.post(new DispatchRunnable2(recyclerView, listItem));
    }
}
