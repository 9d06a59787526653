package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.toxx.app.work.frame.FrameFragment;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.select.SelectExtension;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The frame panel's category list follows the view model's category: the one with categoryId is
 * selected, without telling the selection listener (which would select it in the view model
 * again), and brought into view.
 */
public final class SelectCategoryAction extends Lambda implements Function1 {
    public final long categoryId;
    public final FrameFragment fragment;
    public final RecyclerView recyclerView;

    public SelectCategoryAction(long categoryId, FrameFragment fragment, RecyclerView recyclerView) {
        super(1);
        this.categoryId = categoryId;
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public Object invoke(Object o) {
        FastAdapter fastAdapter = (FastAdapter) o;
        SelectExtension selectExtension = (SelectExtension) fastAdapter.getOrCreateExtension(SelectExtension.class);
        selectExtension.deselect();
        selectExtension.selectByIdentifier(categoryId, false, true);
        int position = fastAdapter.getPosition(categoryId);
        if (position != RecyclerView.NO_POSITION) {
            recyclerView.scrollToPosition(position);
        }
        return Unit.INSTANCE;
    }
}
