/*
 * Hosts the home screen, which shows either a mixed list of notes with banners and ads, or a list
 * of categories filtered to one type, with a plus item at the end. The activity-scoped
 * MainViewModel's flagBits chooses the layout in onViewCreated: 0 builds the mixed list, and 1 or
 * 2 builds the category list for that mode. Each setup removes the observers it owns before
 * observing again, so re-running a setup on the same view lifecycle does not stack callbacks.
 * Editors and the pro screen are started for a result with request codes 200, 201, 202 and 301,
 * and onResume can replay a 200 result when a deep-link preference is set.
 */
package com.dornenex.toxx.app.list

import com.mikepenz.fastadapter.adapters.ItemAdapter
import unnamed.observe
import unnamed.observeEvent
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.listeners.CustomEventHook
import com.dornenex.toxx.R
import com.dornenex.toxx.app.list.databinding.FragmentHomeBinding
import com.dornenex.toxx.presentation.home.HomeViewModel
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import javax.inject.Inject
import unnamed.ActivityIntents
import unnamed.AdLoader
import unnamed.AddCategoryItem
import unnamed.AnalyticsEvents
import unnamed.ApkUpdater
import unnamed.HomeAd
import unnamed.BaseScreen
import unnamed.Diary
import unnamed.CalendarDayItem
import unnamed.CategoryItemBinder
import unnamed.ConfirmDialog
import unnamed.DayItemClickListener
import unnamed.DiaryDiffCallback
import unnamed.DiaryItem
import unnamed.DiaryItemDelegate
import unnamed.DownloadUtils
import unnamed.DragCallback
import unnamed.EmptyPayload
import unnamed.HomeBanner
import unnamed.HomeBannerAdapter
import unnamed.HomeFragmentClickListener
import unnamed.ClickHandler
import unnamed.DispatchingClickListener
import unnamed.HomeTabListener
import unnamed.ItemSpacingDecoration
import unnamed.ViewObserver
import unnamed.MainViewModel
import com.dornenex.toxx.presentation.mood.MoodViewModel
import unnamed.Outcome
import unnamed.PreferenceUtils
import unnamed.RootHost
import unnamed.ScoreComparator
import unnamed.SortByDateKeyComparator
import unnamed.SortComparator
import unnamed.CategoryEntity

/**
 * The three view models differ in scope: listViewModel belongs to this fragment, while
 * monthViewModel and homeViewModel are shared through the activity, so their state outlives this
 * fragment's view.
 */
class HomeFragment : BaseScreen(R.layout.fragment_home) {
    /**
     * All three view model delegates read this factory, so it must be injected before any of them
     * is first accessed.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigator: ActivityIntents

    /**
     * Lazy, so the AdLoader is only created on the first get(); setupModeList calls get() when it
     * first fills the bottom section and ignores the returned value.
     */
    @Inject
    lateinit var adLoader: dagger.Lazy<AdLoader>

    val listViewModel: HomeViewModel by viewModels { viewModelFactory }

    val monthViewModel: MoodViewModel by activityViewModels { viewModelFactory }

    val homeViewModel: MainViewModel by activityViewModels { viewModelFactory }

    /**
     * Shows only the categories whose type equals mode. It stores 1 for mode 1 and 2 for any other
     * value, selects the matching tab and hides the mixed-list controls.
     */
    fun setupModeList(
        binding: FragmentHomeBinding,
        mode: Int
    ) {
        val context = binding.root.context
        homeViewModel.flagBits = if (mode == 1) {
            1
        } else {
            2
        }
        binding.tabLayoutHome.selectTab(homeViewModel.flagBits)
        binding.btnHomeChangeMode.isVisible = false
        binding.btnCreate.isVisible = false
        binding.groupCreate.isVisible = false

        // FastAdapter chains sections in list order, so the category rows always come first and
        // the plus item in bottomList stays last.
        val normalList = ItemAdapter<CategoryItemBinder>()
        val bottomList = ItemAdapter<GenericItem>()
        val adapter: FastAdapter<GenericItem> = FastAdapter.with(listOf(normalList, bottomList))
        // Returns true for every click, so clicks on ordinary category rows are consumed here as
        // well; their own handling comes from the event hook below.
        adapter.onClickListener = { _, _, item, _ ->
            logNoteClick()
            if (item is AddCategoryItem) {
                // A locked plus item that rewards have not unlocked opens the pro screen with
                // request code 301 instead of the category editor.
                if (item.isLocked && !item.unlockedByRewards) {
                    requireActivity().startActivityForResult(
                        navigator.createProIntent(context, "diarylimit", false), 301
                    )
                } else {
                    findNavController().navigate(
                        R.id.dest_edit_category,
                        // EditCategoryFragment.createArguments's bundle (a new category of this mode)
                        bundleOf("category_id" to -1L, "category_type" to mode),
                        navOptions {
                            anim {
                                enter = R.anim.nav_default_enter_anim
                                exit = R.anim.nav_default_exit_anim
                                popEnter = R.anim.nav_default_pop_enter_anim
                                popExit = R.anim.nav_default_pop_exit_anim
                            }
                        }
                    )
                }
            }
            true
        }
        binding.listHomeContent.apply {
            this.adapter = adapter
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            // The first lambda moves a row inside normalList. The second ignores its positions and
            // rebuilds every sort index from the current adapter order.
            val dragCallback = DragCallback(
                { from: Int, to: Int -> normalList.move(from, to) },
                { _: Int, _: Int ->
                    // Categories are shown in descending sort index order
                    val orders = ArrayList<Pair<Long?, Int>>()
                    val items = normalList.adapterItems
                    val size = items.size
                    // For example, with three rows, positions 0, 1 and 2 get sort indices 2, 1 and
                    // 0; only categories whose stored order differs are sent.
                    items.forEachIndexed { index, item ->
                        val sortIndex = size - 1 - index
                        val category = item.entity
                        if (category.order != sortIndex) {
                            orders.add(Pair(category.id, sortIndex))
                        }
                    }
                    // When the drag left the order unchanged, nothing is sent to the view model.
                    if (orders.isNotEmpty()) {
                        listViewModel.updateCategoryOrders(orders)
                    }
                },
                0
            )
            val itemTouchHelper = ItemTouchHelper(dragCallback)
            adapter.addEventHook(object : CustomEventHook<GenericItem>() {
                // Only category view holders expose a container; any other holder, such as the
                // plus item, returns null and gets no click or drag listeners.
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    val vh = viewHolder as? `CategoryItem$ViewHolder`
                    return vh?.binding?.container
                }

                override fun attachEvent(view: View, viewHolder: RecyclerView.ViewHolder) {
                    view.setOnClickListener(
                        ClickHandler(
                            viewHolder,
                            this@HomeFragment
                        )
                    )
                    // Dragging starts only from a long press on the container, and returning true
                    // keeps the long press from reaching other handlers.
                    view.setOnLongClickListener {
                        itemTouchHelper.startDrag(viewHolder)
                        true
                    }
                }
            })
            itemTouchHelper.attachToRecyclerView(this)
        }
        binding.viewHomeListEmpty.root.isVisible = false

        // Drops earlier category observers first, so switching tabs on the same view does not
        // leave an older mode's filter receiving updates.
        listViewModel.categories.removeObservers(viewLifecycleOwner)
        this.observe(listViewModel.categories) { signal ->
            if (signal is Outcome.Success<*, *>) {
                // The cast is unchecked; the filter keeps only categories of this screen's mode.
                val list = (signal.result as List<CategoryEntity>).filter { it.type == mode }
                // This is a one-shot flag: it is cleared as soon as it is used, so only one
                // emission scrolls to the top.
                if (homeViewModel.refreshListAndScrollToTop) {
                    homeViewModel.refreshListAndScrollToTop = false
                    binding.listHomeContent.smoothScrollToPosition(0)
                }
                // The list is diffed against the current rows with HomeItemCallback, so only
                // changed categories are rebound, in SortComparator order.
                FastAdapterDiffUtil.set(
                    normalList,
                    list.sortedWith(SortComparator()).map { CategoryItemBinder(it) },
                    HomeItemCallback()
                )
                // The plus item is added only while the bottom section is empty, so later
                // emissions do not add a second one.
                if (bottomList.adapterItems.isEmpty()) {
                    adLoader.get()
                    bottomList.set(listOf(AddCategoryItem(false)))
                }
                // The banner observer is registered again on every success, so BannerStateUpdater
                // always holds the latest filtered list.
                homeViewModel.categoryUpdates.removeObservers(viewLifecycleOwner)
                this.observe(homeViewModel.categoryUpdates,
                    BannerStateUpdater(list, this, adapter)
                )
            }
            // Runs on every emission, success or not, and rebinds all rows with EmptyPayload.
            adapter.notifyItemRangeChanged(0, adapter.itemCount, EmptyPayload)
        }
    }

    /**
     * Builds the mixed layout with flagBits 0 and tab 0, using three chained sections: itemList,
     * which starts with the banner row, then noteList, then adList. Notes reach the screen through
     * AdsSignalHandler whenever metaData succeeds.
     */
    fun FragmentHomeBinding.setupMixedList() {
        homeViewModel.flagBits = 0
        val context = root.context
        tabLayoutHome.selectTab(0)
        btnHomeChangeMode.isVisible = true
        btnCreate.isVisible = true
        groupCreate.isVisible = false

        val itemList = ItemAdapter<GenericItem>()
        val noteList = ItemAdapter<GenericItem>()
        val adList = ItemAdapter<GenericItem>()
        val adapter: FastAdapter<GenericItem> =
            FastAdapter.with(listOf(itemList, noteList, adList))
        adapter.onClickListener = onClickListener@{ _, _, item, _ ->
            logNoteClick()
            return@onClickListener when (item) {
                is DiaryItem -> {
                    // Clearing initialized makes the next bindList restore the saved scroll
                    // position, not jump to the top, after the editor returns with code 201.
                    listViewModel.initialized = false
                    requireActivity().startActivityForResult(
                        navigator.createSaveIntent(context, item.entity.id), 201
                    )
                    true
                }

                is DiaryItemDelegate -> {
                    // An ad row in the list uses the same jump handling as the companion's
                    // onBannerClick.
                    onBannerClick(context, this@HomeFragment, item.entity)
                    true
                }

                else -> false
            }
        }
        listHomeContent.apply {
            // The same decoration object is registered both as a touch listener and as an item
            // decoration.
            val decoration = ItemSpacingDecoration()
            addOnItemTouchListener(decoration)
            addItemDecoration(decoration)
            this.adapter = adapter
        }
        // The icon reflects the stored list mode: 0 means notes are shown flat and 1 means they
        // are grouped by day; any other value leaves the icon unchanged.
        when (PreferenceUtils.getPreferences(context).getInt("pref_home_list_mode", 0)) {
            0 -> btnHomeChangeMode.setImageResource(R.drawable.ic_home_list_mode_diary)
            1 -> btnHomeChangeMode.setImageResource(R.drawable.ic_home_list_mode_day)
        }
        btnHomeChangeMode.setOnClickListener(ClickHandler(context, this@HomeFragment))

        listViewModel.metaData.removeObservers(viewLifecycleOwner)
        // Each successful metaData result registers AdsSignalHandler again with the new notes,
        // after removing the previous handler.
        this@HomeFragment.observe(listViewModel.metaData) { state ->
            if (state is Outcome.Success<*, *>) {
                val notes = state.result as List<Diary>
                homeViewModel.requireMixList.removeObservers(viewLifecycleOwner)
                this@HomeFragment.observe(homeViewModel.requireMixList,
                    AdsSignalHandler(this@HomeFragment, notes, this, context, noteList, adapter, adList)
                )
            }
            adapter.notifyItemRangeChanged(0, adapter.itemCount, EmptyPayload)
        }

        // Banner jump types: 1 downloads an APK only if the application implements ApkUpdater; 2
        // and 3 open the URL with true or false; 4 and 5 navigate; any other type only logs the
        // click.
        val onHomeBannerClick: (HomeBanner) -> Unit = { entity ->
            AnalyticsEvents.Tracker.INSTANCE.track("home_banner_click", entity.id.toString())
            when (entity.jumpType) {
                1 -> {
                    val updater = context.applicationContext as? ApkUpdater
                    updater?.downloadApk(entity.jumpContent)
                }

                2 -> DownloadUtils.openUrl(context, entity.jumpContent, true)

                3 -> DownloadUtils.openUrl(context, entity.jumpContent, false)

                4 -> DownloadUtils.navigateWithDefaultAnims(findNavController(), R.id.dest_mood_list)

                5 -> DownloadUtils.navigateWithDefaultAnims(findNavController(), R.id.dest_bonus)
            }
        }
        // An empty banner row is placed first so the row already exists before any banners arrive;
        // ViewObserver gets the same section and click handler to fill it.
        itemList.set(listOf(HomeBannerAdapter(emptyList(), onHomeBannerClick)))
        homeViewModel.homeBanners.removeObservers(viewLifecycleOwner)
        homeViewModel.homeBanners.observe(viewLifecycleOwner, ViewObserver(itemList, onHomeBannerClick))
    }

    override fun onResume() {
        super.onResume()
        // Returns early when the fragment is not attached to a context.
        val context = context ?: return
        val preferences = PreferenceUtils.getPreferences(context)
        if (preferences.getBoolean("pref_deep_link_diary", false)) {
            // The flag is cleared before the replay, so a later resume does not replay the result
            // again.
            preferences.edit {
                putBoolean("pref_deep_link_diary", false)
            }
            // Feeds this fragment a synthetic success for request 200, the code used when the
            // new-work editor is launched, with should_rate set.
            onActivityResult(
                200,
                Activity.RESULT_OK,
                Intent().putExtra("should_rate", true)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = view.context
        val binding = FragmentHomeBinding.bind(view)
        // Tied to the view lifecycle, so the callback is removed with the view. Back opens a
        // confirm dialog instead of leaving, and finishing happens only on confirm.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            ConfirmDialog(context, 1).show(
                title = R.string.home_exit_confirmation_title,
                message = R.string.home_exit_confirmation_desp,
                negativeText = R.string.home_exit_confirmation_cancel,
                positiveText = R.string.home_exit_confirmation_confirm,
                onConfirm = FinishActivityAction(this@HomeFragment)
            )
        }
        binding.apply {
            listHomeContent.layoutManager =
                    GridLayoutManager(context, 2).apply {
                        // Day groups, banners and day ads take the full row
                        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                            override fun getSpanSize(position: Int): Int {
                                // If no adapter is attached yet, the view type is null and every
                                // position spans one column.
                                val viewType = listHomeContent.adapter?.getItemViewType(position)
                                return if (viewType == R.layout.list_item_day ||
                                    viewType == R.layout.list_item_home_banners ||
                                    viewType == R.layout.list_item_day_ad
                                ) 2 else 1
                            }
                        }
                    }
            tabLayoutHome.listener =
                HomeTabListener(this@HomeFragment, this)

            // Because flagBits lives in the activity-scoped model, a recreated view rebuilds
            // whichever list was last chosen; values other than 0, 1 or 2 set up no list.
            when (homeViewModel.flagBits) {
                0 -> setupMixedList()
                1 -> setupModeList(
                    binding, 1
                )

                2 -> setupModeList(
                    binding, 2
                )
            }
            btnCreate.setOnClickListener(HomeFragmentClickListener(this@HomeFragment, this, 0))

            btnCreate.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // The bottom margin grows by the navigation bar height of the first RootHost
                // found, checked in this order: parent fragment, context, activity. If none is
                // found, it grows by 0.
                val bottomInsetSource = this@HomeFragment.parentFragment as? RootHost
                    ?: this@HomeFragment.context as? RootHost
                    ?: activity as? RootHost
                bottomMargin += bottomInsetSource?.navBarHeight ?: 0
            }
            btnCreateDiary.setOnClickListener(
                DispatchingClickListener(this@HomeFragment, context, this)
            )
            btnCreateNote.setOnClickListener(HomeFragmentClickListener(this@HomeFragment, this, 1))
            // Step 1 opens the new-work editor with request code 200 and step 2 opens the note
            // editor with 202; other steps are ignored.
            this@HomeFragment.observeEvent(homeViewModel.launchStep) {
                if (it == 1) {
                    requireActivity().startActivityForResult(
                        navigator.createWorkIntent(context, 0L, 0L, 0, 0),
                        200
                    )
                } else if (it == 2) {
                    requireActivity().startActivityForResult(
                        navigator.createNoteIntent(context, 0L, 0L, null, 0, 0),
                        202
                    )
                }
            }
            // The flags are a bitmask, so several actions can run from one event; for example,
            // 0x111 re-queries categories, invalidates the list cache and refreshes the loaded
            // months.
            this@HomeFragment.observeEvent(homeViewModel.pendingFlags) { flags ->
                if ((flags and 1) == 1) {
                    // postValue delivers the new query on the main thread later, not during this
                    // callback.
                    listViewModel.mutableCategoryQuery.postValue(Unit)
                }
                if ((flags and 0x10) == 0x10) {
                    listViewModel.invalidateCache()
                }
                if ((flags and 0x100) == 0x100) {
                    monthViewModel.refreshLoadedMonths()
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun updateEmptyView(
            binding: FragmentHomeBinding,
            adapter: FastAdapter<GenericItem>
        ) {
            // Counts rows across all chained sections, so the empty view shows only when every
            // section is empty.
            binding.viewHomeListEmpty.root.isVisible = adapter.itemCount == 0
        }

        @JvmStatic
        fun bindList(
            binding: FragmentHomeBinding,
            context: Context,
            itemList: ItemAdapter<GenericItem>,
            fragment: HomeFragment,
            adapter: FastAdapter<GenericItem>,
            notes: List<Diary>
        ) {

            binding.btnHomeChangeMode.isVisible = notes.isNotEmpty()

            // The layout state is captured before the rows are replaced, so it can be restored
            // after the new items are set.
            val stateSnapshot = binding.listHomeContent.layoutManager?.onSaveInstanceState()

            // Mode 0 shows a flat list ordered by ScoreComparator. Any other mode groups notes by
            // the calendar day of createTime in the device's default time zone.
            if (PreferenceUtils.getPreferences(context).getInt("pref_home_list_mode", 0) == 0) {
                val items = notes.sortedWith(ScoreComparator<Diary>())
                    .map { note -> DiaryItem(note) }
                FastAdapterDiffUtil.set(itemList, items, DiaryDiffCallback())
            } else {
                // For example, notes created at 23:30 and at 00:10 the next day, local time, fall
                // into two separate day groups.
                val map = LinkedHashMap<LocalDate, MutableList<Diary>>()
                for (note in notes) {
                    val date = (Instant.ofEpochMilli(note.createTime)
                        .atZone(ZoneId.systemDefault()))
                        .toLocalDate()
                    val list = map.getOrPut(date) { ArrayList() }
                    list.add(note)
                }
                val sortedMap = map.toSortedMap()
                val onDayClick = DayItemClickListener(fragment, context)
                // The final row order comes from SortByDateKeyComparator, applied to keys already
                // sorted in ascending LocalDate order; each group's notes are ordered by
                // ScoreComparator.
                val items = sortedMap.keys.sortedWith(SortByDateKeyComparator())
                    .map { date ->
                        CalendarDayItem(
                            date,
                            sortedMap[date]!!.sortedWith(ScoreComparator<Diary>()),
                            onDayClick
                        )
                    }
                // Unlike mode 0, no diff callback is passed here.
                FastAdapterDiffUtil.set(itemList, items)
            }

            // After the first bind the flag stays true, so later binds scroll to the top; a bind
            // that follows a reset of the flag restores the snapshot instead.
            if (fragment.listViewModel.initialized) {
                binding.listHomeContent.scrollToPosition(0)
            } else {
                fragment.listViewModel.initialized = true
                binding.listHomeContent.layoutManager?.onRestoreInstanceState(stateSnapshot)
            }
            updateEmptyView(binding, adapter)
        }

        @JvmStatic
        fun onBannerClick(context: Context, fragment: HomeFragment, bannerEntity: HomeAd) {
            AnalyticsEvents.Tracker.INSTANCE.track("banner_click", bannerEntity.id.toString())
            when (bannerEntity.jumpType) {
                1 -> {
                    val updateUrl = bannerEntity.jumpContent
                    val updater = context.applicationContext as? ApkUpdater
                    updater?.downloadApk(updateUrl)
                }

                2 -> {
                    DownloadUtils.openUrl(
                        context, bannerEntity.jumpContent, true
                    )
                }

                3 -> {
                    DownloadUtils.openUrl(
                        context, bannerEntity.jumpContent, false
                    )
                }

                4 -> {
                    fragment.requireActivity().startActivityForResult(
                        fragment.navigator.createProIntent(context, "ad", false), 301
                    )
                }
            }
        }
    }

    /**
     * Every click on either list logs the same event, whatever item was clicked.
     */
    fun logNoteClick() {
        AnalyticsEvents.Tracker.INSTANCE.track("function_click", "note")
    }
}
