package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.dornenex.toxx.app.explorer.words.ExplorerWordsCharactersFragment
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.ISelectionListener

/**
 * A pick on the characters page (kind 0: a category, 1: a character of it) goes to the view model and
 * is scrolled into view; a deselection is ignored.
 */
class ListSelectionListener(
    private val fragment: ExplorerWordsCharactersFragment,
    private val list: RecyclerView,
    private val kind: Int
) : ISelectionListener<WordsCategoryItem<*>> {

    override fun onSelectionChanged(item: WordsCategoryItem<*>, selected: Boolean) {
        if (!selected) return
        when (kind) {
            0 -> fragment.viewModel.pickCategory(item.value as CategoryState)
            else -> fragment.viewModel.pickCharacter(item.value as CategoryState.Category)
        }
        val position = (list.adapter as FastAdapter<*>).getPosition(item.identifier)
        if (position >= 0) list.smoothScrollToPosition(position)
    }
}
