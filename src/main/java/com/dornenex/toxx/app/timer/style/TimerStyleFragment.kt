/*
 * Runs the style screen for one timer: it reads the timer id from the arguments, hands it to
 * TimerStyleViewModel, and wires two horizontal paged lists (categories and styles) to the view
 * model's LiveData. Selections in either list and a picture from the picker go back into the view
 * model, mostly through selectStyle. The view model's outputs drive the previews, colour handling
 * and save flow through helper classes that each receive this fragment. styleState is refilled
 * from every non-null timer the view model emits. When refreshTrigger fires, this timer's widgets
 * are refreshed and the screen navigates up.
 */
package com.dornenex.toxx.app.timer.style

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.dornenex.toxx.R
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.ISelectionListener
import com.mikepenz.fastadapter.paged.PagedModelAdapter
import com.mikepenz.fastadapter.select.getSelectExtension
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.ActionClickListener2
import unnamed.ActivityIntents
import unnamed.AdLoader
import unnamed.BaseScreen
import unnamed.ItemBinder
import unnamed.ProductInfo
import unnamed.ScreenObserver
import unnamed.StickerRow
import unnamed.StyleState
import unnamed.TimerColorClickListener
import unnamed.TimerColorHandler
import unnamed.TimerFormatter
import unnamed.TimerItemClickAction
import unnamed.TimerStyleCategory
import unnamed.TimerStyleDeviceItem
import unnamed.TimerStyleEntity
import unnamed.TimerStyleExampleItem
import unnamed.TimerStyleItem
import unnamed.TimerStyleItemMapper
import unnamed.TimerStyleListBinding
import unnamed.TimerStyleListener
import unnamed.TimerStyleUpdater
import unnamed.TimerStyleViewModel
import unnamed.refreshTimerWidgets
import unnamed.withTimerId

/**
 * The style screen of a timer (dest_timer_style, argument "id"): the categories and their styles (the built-in ones
 * first, then the server's), a preview of the chosen style in the advanced and simple form, the text colour for a
 * picture of one's own; save keeps the chosen style on the timer.
 */
class TimerStyleFragment : BaseScreen(R.layout.fragment_timer_style) {

    companion object {
        @JvmField
        val defaultIndex = 0

        @JvmField
        val RESULT_NONE = 0

        @JvmField
        val DEFAULT_VALUE = 0

        @JvmField
        val initMarker = 0

        @JvmField
        val DEFAULT_ID = 0

        /** TimerItemClickAction's request for a picture of one's own. */
        private const val REQUEST_PICK_IMAGE = 300

        /** Opens the picture picker for a style on one's own picture. */
        @JvmStatic
        fun handleStyleClick(fragment: TimerStyleFragment, context: Context) {
            // The picker's answer comes back through onActivityResult with this request code.
            fragment.startActivityForResult(fragment.activityIntents.createImagePickIntent(context), REQUEST_PICK_IMAGE)
        }

        /** Writes the timer's title, count and date into both previews. */
        @JvmStatic
        fun updatePreview(fragment: TimerStyleFragment, binding: TimerStyleListBinding, context: Context) {
            // Does nothing while the view model holds no timer yet, so a call before the timer
            // loads leaves both previews untouched.
            val timer = fragment.getViewModel().timerLiveData.value ?: return
            // Both preview layouts get the same three texts; each text view may be null, and a
            // null one is simply skipped for that field.
            for (view in listOf(binding.viewTimerStyleView, binding.viewTimerStyleViewSimple)) {
                view.titleTextView?.text = TimerFormatter.formatTimerText(context, timer)
                view.countdownTextView?.let { TimerFormatter.bindTimer(it, timer) }
                view.targetDateTextView?.text = TimerFormatter.formatDateRange(context, timer)
            }
        }
    }

    /**
     * These lateinit fields must be injected before first use, or reading them throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var activityIntents: ActivityIntents

    /** The rewarded ads a style that unlocks by ads plays (TimerItemClickAction). */
    @Inject
    lateinit var adsManagerProvider: dagger.Lazy<AdLoader>

    /**
     * The view model is created lazily on first access with the injected factory, so it must not
     * be read before injection.
     */
    private val styleViewModel: TimerStyleViewModel by viewModels { viewModelFactory }

    /** A function, as the merged classes (Java and Kotlin alike) call it. */
    fun getViewModel(): TimerStyleViewModel = styleViewModel

    /** The timer's style, marked in the list as it loads. */
    val styleState = AtomicReference<StyleState>()

    /**
     * True only while the fragment has a view, so helpers holding this fragment can check it
     * before touching views.
     */
    fun isViewAvailable(): Boolean = view != null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = view.context
        val binding = TimerStyleListBinding.bind(view)
        // getLong returns 0 when the "id" argument is absent; requireArguments throws if the
        // fragment has no arguments at all.
        val timerId = requireArguments().getLong("id")
        styleViewModel.timerIdData.value = timerId
        // A null timer leaves styleState as it was; a non-null one replaces it with a StyleState
        // holding just that timer's styleId.
        styleViewModel.timerLiveData.observe(viewLifecycleOwner) { timer ->
            timer?.let { styleState.set(StyleState(listOf(it.styleId))) }
        }
        // Launched on the view lifecycle's scope, so the call is cancelled if the view is
        // destroyed first.
        viewLifecycleOwner.lifecycleScope.launch { styleViewModel.withTimerId(timerId) }

        // Unloaded positions get placeholder rows whose category id is minus the position with an
        // empty name. For example, position 3 gives id -3, so no two placeholders share an id in
        // sameCategory.
        val categoryAdapter = PagedModelAdapter<TimerStyleCategory, StickerRow>(
            AsyncDifferConfig.Builder(sameCategory).build(), { StickerRow(TimerStyleCategory(-it.toLong(), "")) }, ::StickerRow
        )
        val categoryFastAdapter = FastAdapter.with(categoryAdapter)
        // Category selection goes to TimerStyleListener, which is built with this fragment.
        categoryFastAdapter.getSelectExtension().apply {
            isSelectable = true
            @Suppress("UNCHECKED_CAST")
            selectionListener = TimerStyleListener(this@TimerStyleFragment) as ISelectionListener<StickerRow>
        }
        binding.listCategories.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.listCategories.adapter = categoryFastAdapter
        // ScreenObserver receives each paged list of categories together with the paged adapter,
        // this fragment and the fast adapter.
        styleViewModel.categorySource.pagedList.observe(viewLifecycleOwner, ScreenObserver(categoryAdapter, this, categoryFastAdapter))

        // Unloaded style positions show TimerStyleExampleItem placeholders; loaded entities become
        // items through TimerStyleItemMapper, which gets this fragment.
        val styleAdapter = PagedModelAdapter<TimerStyleEntity, IItem<*>>(
            AsyncDifferConfig.Builder(sameStyle).build(), { TimerStyleExampleItem() },
            @Suppress("UNCHECKED_CAST") (TimerStyleItemMapper(this) as (TimerStyleEntity) -> IItem<*>)
        )
        val styleFastAdapter = FastAdapter.with(styleAdapter)
        styleFastAdapter.onClickListener = TimerItemClickAction(this, context, styleFastAdapter)
        styleFastAdapter.getSelectExtension().apply {
            isSelectable = true
            selectionListener = object : ISelectionListener<IItem<*>> {
                override fun onSelectionChanged(item: IItem<*>, selected: Boolean) {
                    // Only selections reach the view model, not deselections; an item that styleOf
                    // cannot map to a style is ignored.
                    if (selected) styleOf(item)?.let { styleViewModel.selectStyle(it) }
                }
            }
        }
        binding.listStyles.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.listStyles.adapter = styleFastAdapter
        // ItemBinder receives each style result along with the paged adapter, this fragment, the
        // fast adapter and the binding.
        styleViewModel.styleResults.observe(viewLifecycleOwner, ItemBinder(styleAdapter, this, styleFastAdapter, binding))

        // A new TimerStyleUpdater or TimerColorHandler is built for each emitted value rather than
        // kept between emissions.
        styleViewModel.timerStyleDetail.observe(viewLifecycleOwner) { TimerStyleUpdater(this, binding, context).invoke(it) }
        styleViewModel.selectedIndex.observe(viewLifecycleOwner) { TimerColorHandler(binding, this).invoke(it) }
        // The white selector passes 0 and the black selector passes 1 to TimerColorClickListener.
        binding.whiteSelector.setOnClickListener(TimerColorClickListener(this, 0))
        binding.blackSelector.setOnClickListener(TimerColorClickListener(this, 1))
        binding.btnSave.setOnClickListener(ActionClickListener2(binding, this))
        // Set once the style is saved (or the timer is unknown): the widgets redraw it and the screen goes back.
        styleViewModel.refreshTrigger.observe(viewLifecycleOwner) {
            // Uses the context captured in onViewCreated, and refreshes the widgets before leaving
            // the screen.
            context.refreshTimerWidgets(timerId)
            findNavController().navigateUp()
        }
    }

    /**
     * Pairs with the startActivityForResult call in handleStyleClick.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val image = data?.data
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK && image != null) {
            // A picked picture becomes a style with id Long.MIN_VALUE, an empty name and the
            // picture's URI string. That is the same id styleOf gives a TimerStyleDeviceItem, so
            // both paths select a style on one's own picture.
            styleViewModel.selectStyle(TimerStyleEntity(Long.MIN_VALUE, "", image.toString(), ProductInfo.DEFAULT))
        }
    }

    /** The style an entry of the list stands for: the server's style, the example, or one's own picture. */
    private fun styleOf(item: IItem<*>): TimerStyleEntity? = when (item) {
        is TimerStyleItem -> item.frame
        is TimerStyleExampleItem -> TimerStyleEntity(Long.MIN_VALUE + 1, "", "", ProductInfo.DEFAULT)
        is TimerStyleDeviceItem -> TimerStyleEntity(Long.MIN_VALUE, "", item.image, ProductInfo.DEFAULT)
        else -> null
    }
}

/**
 * Categories are the same entry when their ids match and need no rebind when equal; placeholder
 * ids are negated positions.
 */
private val sameCategory = object : DiffUtil.ItemCallback<TimerStyleCategory>() {
    override fun areItemsTheSame(oldItem: TimerStyleCategory, newItem: TimerStyleCategory) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: TimerStyleCategory, newItem: TimerStyleCategory) = oldItem == newItem
}

/**
 * Styles are matched by timerId, so two entities with the same timerId count as one entry, and
 * only full equality decides whether it rebinds.
 */
private val sameStyle = object : DiffUtil.ItemCallback<TimerStyleEntity>() {
    override fun areItemsTheSame(oldItem: TimerStyleEntity, newItem: TimerStyleEntity) = oldItem.timerId == newItem.timerId
    override fun areContentsTheSame(oldItem: TimerStyleEntity, newItem: TimerStyleEntity) = oldItem == newItem
}
