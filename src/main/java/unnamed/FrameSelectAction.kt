package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.dornenex.toxx.app.work.frame.FrameFragment
import com.mikepenz.fastadapter.FastAdapter

/**
 * The frame panel's category list once committed (DispatchRunnable kind 5): the view model's category is marked
 * again; with none chosen yet the first category is chosen (its frames then load).
 */
class FrameSelectAction(
    private val categoryId: Long?,
    private val fragment: FrameFragment,
    private val recyclerView: RecyclerView
) : (FastAdapter<CategoryItem>) -> Unit {
    override fun invoke(fastAdapter: FastAdapter<CategoryItem>) {
        if (categoryId != null) {
            SelectCategoryAction(categoryId, fragment, recyclerView).invoke(fastAdapter)
        } else {
            fastAdapter.getItem(0)?.let { fragment.getViewModel().selectCategory(it.category) }
        }
    }
}
