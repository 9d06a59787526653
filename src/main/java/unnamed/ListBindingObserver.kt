package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornenex.toxx.app.explorer.databinding.FragmentExplorerWordsCharactersBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.getSelectExtension

/**
 * The picked category's characters fill the character picker, which shows only when there are two or
 * more; the first is picked, so its words are listed.
 */
class ListBindingObserver(
    private val list: RecyclerView,
    private val binding: FragmentExplorerWordsCharactersBinding,
    private val itemAdapter: ItemAdapter<WordsCategoryItem<*>>,
    private val fastAdapter: FastAdapter<WordsCategoryItem<*>>,
    private val kind: Int
) : (CategoryState) -> Unit {

    override fun invoke(category: CategoryState) {
        list.visibility = if (category.categories.size > 1) View.VISIBLE else View.GONE
        itemAdapter.set(category.categories.map { WordsCategoryItem(it, it.id, it.name) })
        if (category.categories.isNotEmpty()) {
            val selection = fastAdapter.getSelectExtension()
            selection.deselect()
            selection.select(0)
        }
    }
}
