/*
 * Shows the timers held by a nav-graph-scoped TimerListViewModel in a grid RecyclerView backed by
 * FastAdapter, and sends create, edit and incoming navigation actions to the timer edit and detail
 * destinations. Each change of viewModel.timers rebuilds the whole item list in submitTimerList.
 * There the "pref_timer_grid_view" preference picks the item type, and a diff keeps rows that did
 * not change. The view toggle button only flips that preference; a registered change listener
 * receives the update, and TimerListLifecycleObserver unregisters it when the view lifecycle is
 * destroyed. The injected preferences and viewModelFactory must be set before onViewCreated,
 * because both are read there.
 */
package com.dornenex.toxx.app.timer.list

import androidx.core.content.ContextCompat
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import android.content.SharedPreferences
import android.graphics.Shader
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.navigation.navOptions
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.dornenex.toxx.R
import javax.inject.Inject
import com.dornenex.toxx.app.timer.databinding.FragmentTimerListBinding
import unnamed.AnalyticsEvents
import unnamed.BaseScreen
import unnamed.CountdownTimerItem
import unnamed.DragCallback
import unnamed.DataResult
import unnamed.GridSpanSizeLookup
import unnamed.GridTimerItem
import unnamed.ItemDelegate
import com.mikepenz.fastadapter.diff.DiffCallback
import unnamed.ItemMovedListener
import unnamed.NavigationAction
import unnamed.RootHost
import unnamed.ShowErrorToastHandler
import unnamed.TiledDrawable
import unnamed.TimerEntityItem
import unnamed.TimerItemEventHook
import unnamed.TimerGridPrefListener
import unnamed.TimerListViewModel
import unnamed.TimerPinAdapter
import unnamed.dpToPx
import unnamed.dpToPxInt
import unnamed.observeEvent
import unnamed.observe
import unnamed.observeNonNull
import unnamed.onTimerListEvent

class TimerListFragment : BaseScreen(R.layout.fragment_timer_list) {

    companion object {

        /**
         * Position in the timers list that becomes a TimerPinAdapter in both view modes.
         */
        const val DEFAULT_INDEX = 0

        /**
         * Shows the list-view icon and description when the preference has never been written,
         * because the default is false.
         */
        fun updateViewToggleIcon(
            fragment: TimerListFragment,
            binding: FragmentTimerListBinding
        ) {
            val isGridView = fragment.preferences.getBoolean("pref_timer_grid_view", false)
            binding.btnView.apply {
                if (isGridView) {
                    contentDescription = fragment.resources.getText(R.string.timer_grid_view)
                    setImageResource(R.drawable.image_timer_grid_view)
                } else {
                    contentDescription = fragment.resources.getText(R.string.timer_list_view)
                    setImageResource(R.drawable.image_timer_list_view)
                }
            }
        }

        fun submitTimerList(
            fragment: TimerListFragment,
            diffList: ItemAdapter<TimerEntityItem<*>>,
            onEdit: (TimerEntityItem<*>) -> Unit,
            onTap: (RecyclerView.ViewHolder) -> Unit
        ) {
            val isGridView = fragment.preferences.getBoolean("pref_timer_grid_view", false)
            // Example: three timers in grid mode give [TimerPinAdapter, GridTimerItem,
            // GridTimerItem]; in list mode the last two are CountdownTimerItem, which gets no
            // itemState. If timers has no value yet, the method returns without touching the
            // adapter, so the rows already shown stay.
            val items: List<TimerEntityItem<*>> = fragment.viewModel.timers.value?.mapIndexed { index, (entity, itemState) ->
                when {
                    index == DEFAULT_INDEX -> TimerPinAdapter(entity, itemState)
                    isGridView -> GridTimerItem(entity, itemState, onEdit, onTap)
                    else -> CountdownTimerItem(entity, onEdit, onTap)
                }
            } ?: return

            FastAdapterDiffUtil.set(diffList, items, object : DiffCallback<TimerEntityItem<*>> {
                override fun areItemsTheSame(oldItem: TimerEntityItem<*>, newItem: TimerEntityItem<*>): Boolean {
                    // The class is part of identity, so toggling grid mode turns a GridTimerItem
                    // into a CountdownTimerItem that counts as a different item: it is removed and
                    // inserted rather than updated in place.
                    return oldItem.javaClass == newItem.javaClass && oldItem.timer.id == newItem.timer.id
                }

                override fun areContentsTheSame(oldItem: TimerEntityItem<*>, newItem: TimerEntityItem<*>): Boolean {
                    // Only the timer is compared, so a change in itemState alone leaves that row
                    // unchanged.
                    return oldItem.timer == newItem.timer
                }

                override fun getChangePayload(
                    oldItem: TimerEntityItem<*>,
                    oldItemPosition: Int,
                    newItem: TimerEntityItem<*>,
                    newItemPosition: Int
                ): Any? {
                    // With no payload, every changed row is fully rebound.
                    return null
                }
            })
        }

        fun trackCountdownClick(fragment: TimerListFragment) {
            AnalyticsEvents.Tracker.INSTANCE.track("function_click", "countdown")
            // Id 0L is the same id that the CreateTimer navigation action below sends to the edit
            // destination.
            fragment.findNavController().navigate(R.id.dest_timer_edit, bundleOf("id" to 0L, "widget_id" to -1, "widget_advanced" to false))
            fragment.viewModel.onEdit()
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the dest_timer nav graph, so destinations in that graph share one instance; the
     * lambda reads viewModelFactory lazily on first access.
     */
    val viewModel: TimerListViewModel by navGraphViewModels(R.id.dest_timer) { viewModelFactory }

    @Inject
    lateinit var preferences: SharedPreferences

    var gridViewEnabled = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = view.context
        val binding = FragmentTimerListBinding.bind(view)
        val shaderDrawable = ContextCompat.getDrawable(context, R.drawable.image_timer_list_grid)
        binding.root.background = TiledDrawable(
            shaderDrawable,
            Shader.TileMode.REPEAT,
            dpToPx(requireContext(), 15),
            dpToPx(requireContext(), 5)
        )

        // Bound to viewLifecycleOwner so the callback is removed with the view; while it is
        // active, back navigates up within this NavController.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().navigateUp()
        }

        binding.btnCreateTimer.setOnClickListener { trackCountdownClick(this) }
        binding.btnCreateTimer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // The inset comes from the parent fragment, the context or the activity, whichever provides one
            val insetSource = parentFragment as? RootHost
                ?: this@TimerListFragment.context as? RootHost
                ?: activity as? RootHost
            // Adds the host's navigation bar height to the margin from the layout, or adds nothing
            // when none of the three is a RootHost.
            bottomMargin += insetSource?.navBarHeight ?: 0
        }

        val listContext = binding.listTimerList.context
        val timerListItems = ItemAdapter<TimerEntityItem<*>>()
        // Registers the item list as the only sub-adapter (and caches the sizes)
        val itemAdapter = FastAdapter.with(timerListItems)

        val onEdit: (TimerEntityItem<*>) -> Unit = { item ->
            findNavController().navigate(R.id.dest_timer_edit, bundleOf("id" to item.timer.id, "widget_id" to -1, "widget_advanced" to false))
            viewModel.onEdit()
        }
        val dragCallback = ItemDelegate(timerListItems, this)
        val sender = ShowErrorToastHandler(this)
        // The touch callback is built from ItemMovedListener and ItemDelegate over the same
        // timerListItems, and the ItemTouchHelper below drives it.
        val onTap = DragCallback(
            ItemMovedListener(timerListItems),
            dragCallback,
            1
        )
        val itemTouchHelper = ItemTouchHelper(onTap)
        itemTouchHelper.attachToRecyclerView(binding.listTimerList)
        // Given to items as their tap callback; it starts a drag of the given holder through the
        // ItemTouchHelper.
        val swipeActionCallback: (RecyclerView.ViewHolder) -> Unit = { itemTouchHelper.startDrag(it) }
        itemAdapter.addEventHook(TimerItemEventHook(this, listContext))

        binding.listTimerList.adapter = itemAdapter

        (binding.listTimerList.layoutManager as GridLayoutManager).spanSizeLookup =
            GridSpanSizeLookup(itemAdapter)

        // 13 dp converted to whole pixels for the spacing decoration.
        binding.listTimerList.addItemDecoration(
            TimerGridItemItemDecoration(dpToPxInt(listContext, 13))
        )

        // Each emission rebuilds the full list from viewModel.timers.value and leaves it to the
        // diff to decide which rows change.
        observe(viewModel.timers) {
            submitTimerList(this, timerListItems, onEdit, swipeActionCallback)
        }

        // Only failures reach the error handler; all other statuses are ignored.
        observeNonNull(viewModel.status) { (it as? DataResult.Failure)?.let { failure -> sender(failure.exception) } }

        val preferenceListener = TimerGridPrefListener(this, binding, timerListItems, onEdit, swipeActionCallback)
        // A new listener is registered each time the view is created, and the observer added next
        // removes it when that view's lifecycle is destroyed.
        preferences.registerOnSharedPreferenceChangeListener(preferenceListener)
        viewLifecycleOwner.lifecycle.addObserver(
            TimerListLifecycleObserver(this, preferenceListener)
        )
        updateViewToggleIcon(this, binding)
        // Only writes the inverted preference; any update of the icon or list must come from the
        // change listener, because this handler does nothing else.
        binding.btnView.setOnClickListener {
            preferences.edit()
                .putBoolean("pref_timer_grid_view", !preferences.getBoolean("pref_timer_grid_view", false))
                .apply()
        }

        arguments?.getParcelable<NavigationAction>("main_direction")?.let {
            // Removed so the action runs once: arguments outlive the view, and without this,
            // returning to the screen would repeat the navigation.
            arguments?.remove("main_direction")
            if (it is NavigationAction.CreateTimer) {
                findNavController().navigate(
                    R.id.dest_timer_edit, bundleOf(
                        "id" to 0L,
                        "widget_id" to it.widgetId,
                        "widget_advanced" to it.advanced
                    ),
                    navOptions {
                        anim {
                            enter = R.anim.nav_default_enter_anim
                            exit = R.anim.nav_default_exit_anim
                            popEnter = R.anim.nav_default_pop_enter_anim
                            popExit = R.anim.nav_default_pop_exit_anim
                        }
                    }
                )
                // onEdit is called on the create path only, not after EditTimer.
                viewModel.onEdit()
            } else if (it is NavigationAction.EditTimer) {
                findNavController().navigate(
                    R.id.dest_timer_detail,
                    bundleOf("id" to it.timerId),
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

        observeEvent(viewModel.editEvent) {
            // Deferred until the view is at least started, so onTimerListEvent does not run while
            // the view is stopped.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                onTimerListEvent(context)
            }
        }
    }
}
