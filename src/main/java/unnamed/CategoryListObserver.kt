/*
 * Turns the outcome of loading a category's diaries into DiaryItems in the adapter. Only a Success
 * outcome changes the list. Diaries are ordered by ScoreComparator, and that order is reversed
 * unless the category, read from the fragment's CategoryViewModel, has view 1 or is not loaded.
 * FastAdapterDiffUtil with DiaryDiffCallback then updates only the rows that differ.
 */
package unnamed

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.dornenex.toxx.app.list.category.CategoryFragment
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil

/**
 * Lists a loaded category's diaries, newest first when the category's view is 1, else oldest first.
 */
class CategoryListObserver(
    private val fragment: CategoryFragment,
    private val recyclerView: RecyclerView,
    private val adapter: ItemAdapter<GenericItem>,
    private val context: Context
) : (Outcome<*, *>) -> Unit {
    override fun invoke(outcome: Outcome<*, *>) {
        // Processing and Failed outcomes leave the current list as it is.
        if (outcome !is Outcome.Success) return
        @Suppress("UNCHECKED_CAST")
        val diaries = outcome.result as List<Diary>
        // A category that is still loading, failed or null counts as view 1 below.
        val category = (fragment.getCategoryViewModel().category.value as? Outcome.Success)?.result
        val newestFirst = diaries.sortedWith(ScoreComparator<Diary>())
        // With comparator order A, B, C, view 1 lists A, B, C and any other view lists C, B, A.
        val items = (if (category == null || category.view == 1) newestFirst else newestFirst.reversed())
            .map { DiaryItem(it) }
        FastAdapterDiffUtil.set(adapter, items, DiaryDiffCallback())
    }
}
