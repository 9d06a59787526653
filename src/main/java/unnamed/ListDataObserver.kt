package unnamed

import android.content.Context
import androidx.paging.PagedList
import com.dornenex.toxx.app.explorer.words.ExplorerWordsCharactersFragment
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.paged.PagedModelAdapter
import com.mikepenz.fastadapter.select.getSelectExtension

/**
 * The characters page's lists. Kind 1: the server's categories fill the category picker and the first
 * is picked. Kind 2: a page list of words goes to the sentence grid when the picked category holds
 * sentences (mode 1), else to the word grid; the other one is emptied.
 */
@Suppress("UNCHECKED_CAST")
class ListDataObserver private constructor(
    private val kind: Int,
    private val parts: List<Any>
) : (Any?) -> Unit {

    constructor(itemAdapter: ItemAdapter<WordsCategoryItem<*>>, fastAdapter: FastAdapter<WordsCategoryItem<*>>, context: Context, kind: Int) :
        this(kind, listOf(itemAdapter, fastAdapter, context))

    constructor(
        kind: Int,
        fragment: ExplorerWordsCharactersFragment,
        stringAdapter: PagedModelAdapter<WordModel, StringItem>,
        sentenceAdapter: PagedModelAdapter<WordModel, SentenceItem>
    ) : this(kind, listOf(fragment, stringAdapter, sentenceAdapter))

    override fun invoke(value: Any?) {
        if (kind == 1) {
            val categories = value as List<CategoryState>
            (parts[0] as ItemAdapter<WordsCategoryItem<*>>).set(categories.map { WordsCategoryItem(it, it.id, it.name) })
            if (categories.isNotEmpty()) {
                (parts[1] as FastAdapter<WordsCategoryItem<*>>).getSelectExtension().select(0)
            }
        } else {
            val words = value as PagedList<WordModel>
            val stringAdapter = parts[1] as PagedModelAdapter<WordModel, StringItem>
            val sentenceAdapter = parts[2] as PagedModelAdapter<WordModel, SentenceItem>
            if ((parts[0] as ExplorerWordsCharactersFragment).viewModel.characters.value?.mode == 1) {
                stringAdapter.submitList(null)
                sentenceAdapter.submitList(words)
            } else {
                sentenceAdapter.submitList(null)
                stringAdapter.submitList(words)
            }
        }
    }
}
