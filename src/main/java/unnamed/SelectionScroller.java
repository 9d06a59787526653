package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * The work toolbar's colour list following the text colour (ViewObserver kind 10): the swatch of that colour is
 * marked (none for a colour not in the list) and scrolled to.
 */
public final class SelectionScroller extends Lambda<Unit> implements Function2<ColorOptionItem, Integer, Unit> {
    public final Integer color;
    public final RecyclerView recyclerView;

    public SelectionScroller(Integer color, RecyclerView recyclerView) {
        super(2);
        this.color = color;
        this.recyclerView = recyclerView;
    }

    @Override
    public Unit invoke(ColorOptionItem item, Integer position) {
        boolean selected = color != null && item.color == color;
        if (selected != item.isSelected()) {
            item.setSelected(selected);
            RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
            if (adapter != null) {
                adapter.notifyItemChanged(position);
            }
        }
        if (selected) {
            RecyclerViewUtilsKt.postPosition(recyclerView, position);
        }
        return Unit.INSTANCE;
    }
}
