/*
 * A one-argument Kotlin function object for updating a list item. invoke rejects a null argument,
 * then sets marked on the item captured at construction, not on the argument, and returns Unit.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import com.mikepenz.fastadapter.IItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemUpdateFunction extends Lambda implements Function1 {

    public final IItem<? extends RecyclerView.ViewHolder> item;

    public ItemUpdateFunction(IItem<? extends RecyclerView.ViewHolder> item) {
        super(1);
        this.item = item;
    }

    @Override
    public Object invoke(Object updateItemAtPosition) {
        Intrinsics.checkNotNullParameter((IItem) updateItemAtPosition, "$this$updateItemAtPosition");
        ((MarkableItem) item).marked = true;
        return Unit.INSTANCE;
    }
}
