/*
 * Wires the explorer screen's three lists to a view model shared across the explorer navigation
 * graph. The category and subcategory lists use single selection. Picking an item tells the view
 * model and scrolls the list to it, while binders fed by the view model's LiveData refill each
 * list. The string list merges a paged word adapter and a paged character adapter into one
 * four-column grid, where a span lookup sizes each cell. Clicking a string copies it, or opens a
 * go-pro screen if its product is pro. Errors appear as toasts.
 */
package unnamed

import android.content.res.Resources
import android.os.Bundle
import android.text.TextPaint
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.ISelectionListener
import unnamed.ItemAdapter
import com.mikepenz.fastadapter.paged.PagedModelAdapter
import com.mikepenz.fastadapter.select.getSelectExtension
import com.dornenex.toxx.R

class ExplorerWordsFragment2 : BaseScreen(R.layout.fragment_explorer_words_characters) {

    /**
     * Factory that the navGraphViewModels lambda returns; it must be set before cachedViewModel is
     * first read in onViewCreated, or the lateinit read throws.
     */
    lateinit var navOwner: ViewModelProvider.Factory

    /**
     * Builds the go-pro intent in the string click handler, so it must be set before a pro string
     * can be clicked.
     */
    lateinit var navController: ActivityIntents

    /**
     * Scoped to the dest_explorer graph, so every destination in that graph gets the same
     * instance; the lambda reads navOwner only on first access.
     */
    private val viewModel = navGraphViewModels<ExplorerWordsViewModel>(R.id.dest_explorer) { navOwner }

    /**
     * The first read creates or fetches the view model through the lazy delegate.
     */
    private val cachedViewModel: ExplorerWordsViewModel
        get() = viewModel.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = view.context
        val binding = FragmentExplorerWordsCharactersBinding.bind(view)

        val listCategory = binding.listCategory
        val categoryItemAdapter = ItemAdapter<CategoryItem>()
        val categoryAdapter: FastAdapter<CategoryItem> = FastAdapter.with(categoryItemAdapter)
        // With multiSelect off, selecting one category drops the previous one, and
        // selectWithItemUpdate rebinds the affected items so their selected look changes.
        categoryAdapter.getSelectExtension().apply {
            isSelectable = true
            multiSelect = false
            selectWithItemUpdate = true
            selectionListener = object : ISelectionListener<CategoryItem> {
                override fun onSelectionChanged(item: CategoryItem, selected: Boolean) {
                    // The listener also fires on deselection, which is ignored here.
                    if (selected) {
                        cachedViewModel.pickCategory(item.category)
                        smoothScrollToItem(listCategory, item)
                    }
                }
            }
        }
        listCategory.adapter = categoryAdapter

        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed and is not
        // added twice when the view is recreated.
        cachedViewModel.categoriesState.observe(
            viewLifecycleOwner,
            CategoryBinder(
                categoryItemAdapter = categoryItemAdapter,
                categoryAdapter = categoryAdapter,
                context = context
            )
        )

        val listSubcategory = binding.listSubcategory
        val subcategoryItemAdapter = ItemAdapter<SubcategoryItem>()
        val subcategoryAdapter: FastAdapter<SubcategoryItem> = FastAdapter.with(subcategoryItemAdapter)
        subcategoryAdapter.getSelectExtension().apply {
            isSelectable = true
            multiSelect = false
            selectWithItemUpdate = true
            selectionListener = object : ISelectionListener<SubcategoryItem> {
                override fun onSelectionChanged(item: SubcategoryItem, selected: Boolean) {
                    if (selected) {
                        cachedViewModel.pickSubcategory(item.subcategory)
                        smoothScrollToItem(listSubcategory, item)
                    }
                }
            }
        }
        listSubcategory.apply {
            adapter = subcategoryAdapter
            // With no item animator, selection rebinds redraw in place instead of running change
            // animations.
            itemAnimator = null
        }

        cachedViewModel.everydayLive
            .observe(
                viewLifecycleOwner,
                ItemBinder(
                    itemRv = listSubcategory,
                    binding = binding,
                    subcategoryItemAdapter = subcategoryItemAdapter,
                    subcategoryAdapter = subcategoryAdapter
                )
            )

        val listString = binding.listString

        // Entities with the same id count as the same row, and full equality decides whether that
        // row is rebound; each entity is wrapped in a CharacterItem.
        val characterAdapter = PagedModelAdapter<ExplorerWordsStringEntity, CharacterItem>(
            AsyncDifferConfig.Builder(object : DiffUtil.ItemCallback<ExplorerWordsStringEntity>() {
                override fun areItemsTheSame(
                    oldItem: ExplorerWordsStringEntity,
                    newItem: ExplorerWordsStringEntity
                ): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: ExplorerWordsStringEntity,
                    newItem: ExplorerWordsStringEntity
                ): Boolean {
                    return oldItem == newItem
                }
            }).build()
        ) { CharacterItem(it) }

        // Same diffing rules as the character adapter, with each entity wrapped in a WordItem.
        val wordAdapter = PagedModelAdapter<ExplorerWordsStringEntity, WordItem>(
            AsyncDifferConfig.Builder(object : DiffUtil.ItemCallback<ExplorerWordsStringEntity>() {
                override fun areItemsTheSame(
                    oldItem: ExplorerWordsStringEntity,
                    newItem: ExplorerWordsStringEntity
                ): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: ExplorerWordsStringEntity,
                    newItem: ExplorerWordsStringEntity
                ): Boolean {
                    return oldItem == newItem
                }
            }).build()
        ) { WordItem(it) }

        // Word items take the lower positions in the combined list because wordAdapter comes
        // first; getItem in the span lookup indexes across both adapters.
        val adapter: FastAdapter<ExplorerWordsStringItem<*>> = FastAdapter.with(listOf(wordAdapter, characterAdapter))
        // Returning true marks the click as handled; 301 is the request code for the go-pro
        // result.
        adapter.onClickListener = { _, _, string, _ ->
            if (!string.entity.product.isPro) {
                copyToClipboard(context, string.entity.content)
                AnalyticsTracker.track("explore_word_copy", string.entity.id.toString())
            } else {
                requireActivity().startActivityForResult(
                    navController.createGoProIntent(context, "explore_word"),
                    301
                )
            }
            true
        }
        listString.adapter = adapter
        listString.itemAnimator = null

        val layoutManager = listString.layoutManager as GridLayoutManager
        // Measures character text at 12 sp to estimate how many columns it needs.
        val paint = TextPaint().apply {
            textSize = context.sp(12f)
        }
        // One column's width in pixels, taken from the full screen width less 33 dp; e.g. 1080 px
        // wide with dp(33) = 99 px gives (1080 - 99) / 4 = 245.
        val width = (Resources.getSystem().displayMetrics.widthPixels - context.dp(19 + 14)) / 4

        // Words take a whole row; characters take as many of the 4 columns as their text needs
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // A position with no item gets one column.
                val item = adapter.getItem(position) ?: return 1
                return when (item) {
                    is CharacterItem -> {
                        // Span is floor(textWidth / width + 1), clamped to 1..4; with width 245,
                        // 300 px gives 2.22 → 2, 100 px gives 1, and 1000 px gives 5.08 → 4.
                        val itemWidth = paint.measureText(item.entity.content)
                        (itemWidth / width + 1).toInt().coerceIn(1, 4)
                    }
                    is WordItem -> 4
                    else -> error(item.javaClass.simpleName)
                }
            }
        }

        // PrimaryBinder receives both paged adapters, so word and character pages are fed from the
        // same words state.
        cachedViewModel.wordsState.observe(
            viewLifecycleOwner,
            PrimaryBinder(
                fragment = this,
                characterAdapter = characterAdapter,
                wordAdapter = wordAdapter
            )
        )

        cachedViewModel.errors.observe(
            viewLifecycleOwner,
            FunctionObserver {
                Toast.makeText(context, context.getErrorMessage(it), Toast.LENGTH_SHORT).show()
            }
        )

        // Mapping to subcategories and applying distinctUntilChanged means ViewObserver runs only
        // when the subcategory list changes by equals, not on every everydayLive update.
        cachedViewModel.everydayLive
            .map {
                it.subcategories
            }
            .distinctUntilChanged()
            .observe(
                viewLifecycleOwner,
                ViewObserver(
                    wordsRv = listString,
                    context = context
                )
            )
    }
}
