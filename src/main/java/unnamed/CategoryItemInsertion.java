/*
 * Kotlin callback with no arguments that records the item's category id in the loader held by the
 * fragment's binding holder, marks the item unlocked and redraws it. It then makes the item's
 * position the only selection in the adapter. The item must be a CategoryCoverCategoryItem, since
 * both places that use it cast it without a check.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.toxx.app.list.category.EditCategoryFragment;

import java.util.List;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.select.SelectExtension;
import com.mikepenz.fastadapter.select.SelectExtensionKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CategoryItemInsertion extends Lambda<Unit> implements Function0<Unit> {
    public final EditCategoryFragment fragment;
    /**
     * Holds the list item whose category is recorded, and is cast to CategoryCoverCategoryItem
     * below.
     */
    public final IItem<? extends RecyclerView.ViewHolder> adapter;
    public final FastAdapter<IItem<? extends RecyclerView.ViewHolder>> adapterState;
    public final int position;

    @Override
    public final Unit invoke() {
        AdLoader loader = (AdLoader) fragment.getBindingHolder().get();
        // The id is recorded only when the holder holds a loader whose categoryIds list is
        // non-null. Otherwise the item is still unlocked and selected.
        if (loader != null) {
            List<Long> ids = loader.categoryIds;
            if (ids != null) {
                ids.add(
                        Long.valueOf(((CategoryCoverCategoryItem) adapter).category.id));
            }
        }
        // The unlocked row is drawn again without its lock.
        ((CategoryCoverCategoryItem) adapter).unlocked = true;
        adapterState.notifyItemChanged(position);
        SelectExtension<IItem<? extends RecyclerView.ViewHolder>> selection = SelectExtensionKt.getSelectExtension(adapterState);
        // Deselecting first leaves this position as the single selected item.
        selection.deselect();
        selection.select(position, false, false);
        return Unit.INSTANCE;
    }

    public CategoryItemInsertion(EditCategoryFragment fragment, IItem<? extends RecyclerView.ViewHolder> adapter,
                             FastAdapter<IItem<? extends RecyclerView.ViewHolder>> adapterState,
                             int position) {
        // Passes arity 0 to the Kotlin Lambda base, matching Function0.
        super(0);
        this.fragment = fragment;
        this.adapter = adapter;
        this.adapterState = adapterState;
        this.position = position;
    }
}
