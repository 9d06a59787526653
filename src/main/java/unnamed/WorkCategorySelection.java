package unnamed;

import com.dornenex.toxx.app.work.shop.WorkStickerShopActivity;
import com.mikepenz.fastadapter.FastAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * The work sticker shop's category tabs (ViewObserver's work kind; the note shop's is StickerSelectionHandler):
 * only the tab of the selected category is marked, and the tab row scrolls to it.
 */
public final class WorkCategorySelection extends Lambda<Unit> implements Function2<WorkStickerCategoryItem, Integer, Unit> {
    public final long categoryId;
    public final FastAdapter<WorkStickerCategoryItem> adapter;
    public final WorkStickerShopActivity activity;

    public WorkCategorySelection(long categoryId, FastAdapter<WorkStickerCategoryItem> adapter, WorkStickerShopActivity activity) {
        super(2);
        this.categoryId = categoryId;
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public Unit invoke(WorkStickerCategoryItem item, Integer position) {
        boolean selected = item.entity.id == categoryId;
        if (selected != item.isSelected()) {
            item.setSelected(selected);
            adapter.notifyAdapterItemChanged(position);
        }
        if (selected) {
            RecyclerViewUtilsKt.postPosition(activity.binding.listCategory, position);
        }
        return Unit.INSTANCE;
    }
}
