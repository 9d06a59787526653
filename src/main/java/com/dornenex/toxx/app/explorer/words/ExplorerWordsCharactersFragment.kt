/*
 * Builds the explorer screen's three lists from one shared view model: a single-select category
 * list, a single-select character list, and a grid that merges paged sentences and paged words
 * into one FastAdapter. Every list gets its data through LiveData observers tied to the view
 * lifecycle. Grid cells take their span count from their item type and, for words, from the
 * measured width of their text. A mapped, de-duplicated view of the character state drives
 * scrolling of that grid.
 */
package com.dornenex.toxx.app.explorer.words

import com.mikepenz.fastadapter.adapters.ItemAdapter
import android.content.res.Resources
import android.os.Bundle
import android.text.TextPaint
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.paged.ExperimentalPagedSupport
import com.mikepenz.fastadapter.paged.PagedModelAdapter
import com.mikepenz.fastadapter.select.getSelectExtension
import com.dornenex.toxx.app.base.di.BaseInjectableFragment
import com.dornenex.toxx.R
import com.dornenex.toxx.app.explorer.databinding.FragmentExplorerWordsCharactersBinding
import com.dornenex.toxx.presentation.explorer.ExplorerWordsViewModel
import javax.inject.Inject
import sdks.tools.arch.EventObserver
import unnamed.AppDependency
import unnamed.AppUtils
import unnamed.ContentScroller
import unnamed.ContextEventHandler
import unnamed.ItemClickHandler
import unnamed.LambdaFunctions
import unnamed.ItemBinder
import unnamed.ScreenObserver
import unnamed.ListSelectionListener
import unnamed.ObserverAdapter
import unnamed.SentenceItem
import unnamed.StringItem
import unnamed.WordItem
import unnamed.WordModel
import unnamed.WordsCategoryItem

@OptIn(ExperimentalPagedSupport::class)
class ExplorerWordsCharactersFragment : BaseInjectableFragment(R.layout.fragment_explorer_words_characters) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appDependency: AppDependency

    /**
     * The view model is scoped to a navigation graph entry rather than to this fragment, so the
     * graph's destinations share one instance. The delegate is lazy, so viewModelFactory must
     * already be injected when viewModel is first read in onViewCreated.
     */
    val viewModel: ExplorerWordsViewModel by navGraphViewModels(2131296870) { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = view.context
        val binding = FragmentExplorerWordsCharactersBinding.bind(view)

        // Categories
        val categoryItemAdapter = ItemAdapter<WordsCategoryItem<*>>()
        val categoryFastAdapter = FastAdapter.with(categoryItemAdapter)
        // With single selection, selecting a category deselects the previous one. With
        // selectWithItemUpdate, the changed rows are rebound so their selected state shows.
        val categorySelection = categoryFastAdapter.getSelectExtension()
        categorySelection.isSelectable = true
        categorySelection.multiSelect = false
        categorySelection.selectWithItemUpdate = true
        categorySelection.selectionListener = ListSelectionListener(this, binding.categoryList, 0)
        binding.categoryList.adapter = categoryFastAdapter

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not stack duplicate observers.
        viewModel.categories.observe(
            viewLifecycleOwner,
            ScreenObserver(categoryItemAdapter, categoryFastAdapter, context)
        )

        // Characters
        val characterItemAdapter = ItemAdapter<WordsCategoryItem<*>>()
        val characterFastAdapter = FastAdapter.with(characterItemAdapter)
        val characterSelection = characterFastAdapter.getSelectExtension()
        characterSelection.isSelectable = true
        characterSelection.multiSelect = false
        characterSelection.selectWithItemUpdate = true
        characterSelection.selectionListener = ListSelectionListener(this, binding.characterList, 1)
        binding.characterList.adapter = characterFastAdapter
        // With no item animator, character row updates are applied in place without change
        // animations; the grid below does the same.
        binding.characterList.itemAnimator = null

        viewModel.characters.observe(
            viewLifecycleOwner,
            ItemBinder(binding.characterList, binding, characterItemAdapter, characterFastAdapter)
        )

        // Words and sentences
        val stringItemAdapter = PagedModelAdapter(
            AsyncDifferConfig.Builder(object : DiffUtil.ItemCallback<WordModel>() {
                // Rows count as the same entry when their ids match, and they skip a rebind when
                // the whole models are equal. The sentence adapter below uses the same rules.
                override fun areContentsTheSame(oldItem: WordModel, newItem: WordModel): Boolean {
                    return oldItem == newItem
                }

                override fun areItemsTheSame(oldItem: WordModel, newItem: WordModel): Boolean {
                    return oldItem.id == newItem.id
                }
            }).build(),
            interceptor = LambdaFunctions.stringItemFactory
        )
        val sentenceItemAdapter = PagedModelAdapter(
            AsyncDifferConfig.Builder(object : DiffUtil.ItemCallback<WordModel>() {
                override fun areContentsTheSame(oldItem: WordModel, newItem: WordModel): Boolean {
                    return oldItem == newItem
                }

                override fun areItemsTheSame(oldItem: WordModel, newItem: WordModel): Boolean {
                    return oldItem.id == newItem.id
                }
            }).build(),
            interceptor = LambdaFunctions.sentenceItemFactory
        )
        // Sentences come first, so global positions cover every sentence before any word.
        // getSpanSize reads items through this combined order.
        val everydayGroupAdapter: FastAdapter<WordItem> = FastAdapter.with(
            listOf(
                sentenceItemAdapter,
                stringItemAdapter
            )
        )
        everydayGroupAdapter.onClickListener = ItemClickHandler(this, context, 1)

        binding.everydayList.adapter = everydayGroupAdapter
        binding.everydayList.itemAnimator = null

        val textPaint = TextPaint().apply {
            textSize = AppUtils.spToPx(context, 12f)
        }
        // Takes the full display width once, at view creation, subtracts 33 dp and splits the rest
        // into four columns. For example, 1080 px with dpToPx giving 99 yields (1080 - 99) / 4 =
        // 245 px per column, by integer division.
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val everydayCharacterWidth = (screenWidth - AppUtils.dpToPx(context, 33)) / 4
        (binding.everydayList.layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // A position with no item yet takes a single span.
                val model = everydayGroupAdapter.getItem(position) ?: return 1
                // Sentences always fill four spans. Any type other than SentenceItem or StringItem
                // throws with its class name, so a new row type needs its own rule here.
                return when (model) {
                    is SentenceItem -> 4
                    is StringItem -> {
                        val name = model.model.content

                        // The span count is the text width measured in columns, plus one,
                        // truncated. With 245 px columns, a 300 px word gives 1.22 + 1, so 2
                        // spans. Empty text gives 1, and a 1000 px word gives 5, clamped to 4.
                        val spanCount = (textPaint.measureText(name) / everydayCharacterWidth + 1).toInt()
                        spanCount.coerceIn(1, 4)
                    }
                    else -> throw IllegalStateException(model.javaClass.simpleName)
                }
            }
        }

        // A single observer receives the word results for both paged adapters.
        viewModel.wordsResults.observe(
            viewLifecycleOwner,
            ScreenObserver(this, stringItemAdapter, sentenceItemAdapter)
        )

        viewModel.navigateBackEvent.observe(
            viewLifecycleOwner,
            EventObserver<Throwable>(ContextEventHandler(context, 3))
        )

        // Scroll the word list whenever the mapped character state changes
        viewModel.characters.map(LambdaFunctions.charactersMapper).distinctUntilChanged().observe(
            viewLifecycleOwner,
            ObserverAdapter(3, ContentScroller(binding.everydayList, context))
        )
    }
}
