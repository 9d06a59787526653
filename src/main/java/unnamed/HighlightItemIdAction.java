/*
 * Predicate run over list items that picks the category cover whose cover id equals the given id.
 * On that match it posts the item to the recycler view through postItem.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import com.mikepenz.fastadapter.IItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HighlightItemIdAction extends Lambda implements Function1 {
    public final long itemId;
    public final RecyclerView recyclerView;

    public HighlightItemIdAction(long id, RecyclerView rv) {
        super(1);
        itemId = id;
        recyclerView = rv;
    }

    @Override
    public Object invoke(Object o) {
        IItem it = (IItem) o;
        Intrinsics.checkNotNullParameter(it, "item");
        boolean matchesId =
                (it instanceof CategoryCoverItem) && ((((CategoryCoverItem) it)).entity.coverId == itemId);
        // Items of other types, or covers with a different id, return false with no side effect.
        if (matchesId) {
            RecyclerViewUtilsKt.postItem(recyclerView, it);
        }
        return matchesId;
    }
}
