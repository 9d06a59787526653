/*
 * Shows the timers as ViewPager2 pages fed by a FastAdapter ItemAdapter, which TimerListConsumer
 * fills from the view model's timerInfos. Each page change rewrites a position label, a tap on a
 * countdown writes the next format through the view model, and the edit, style and share buttons
 * go through listeners built around the same adapter and binding. The binding lives only from
 * onViewCreated to onDestroyView.
 */
package com.dornenex.toxx.app.timer.detail

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.drawToBitmap
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.dornenex.toxx.R
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.BaseScreen
import unnamed.ClickHandler
import unnamed.IntentFactory
import unnamed.NoteDrawBinding
import unnamed.TimerDetailViewModel
import unnamed.TimerListConsumer
import unnamed.TimerListItemDelegate
import unnamed.TimerPageClickListener
import unnamed.UpdateTimerFormat

/**
 * The timers as pages (dest_timer_detail, argument "id": the page shown first), each in its style. A tap on a
 * page's countdown changes how it counts; the buttons open the edit and style screens and share the shown page.
 */
class TimerDetailFragment : BaseScreen(R.layout.fragment_timer_detail) {

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0

        @JvmField
        val DEFAULT_STYLE = 0

        @JvmStatic
        fun createArguments(timerId: Long): Bundle = bundleOf("id" to timerId)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var intentFactory: IntentFactory

    val timerViewModel: TimerDetailViewModel by viewModels { viewModelFactory }

    /**
     * Set in onViewCreated and cleared in onDestroyView, so the fragment keeps no destroyed view;
     * createShareBitmap throws NullPointerException outside that span.
     */
    private var binding: NoteDrawBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = NoteDrawBinding.bind(view).also { this.binding = it }
        val itemAdapter = ItemAdapter<TimerListItemDelegate>()
        val fastAdapter = FastAdapter.with(itemAdapter)
        binding.viewPager.adapter = fastAdapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Positions start at 0, so the third of five pages reads 3 and 5; itemCount is
                // read at selection, so the total is the one at that moment.
                binding.textPosition.text = getString(R.string.timer_detail_position, position + 1, fastAdapter.itemCount)
            }
        })
        // The formats TimerFormatter knows (0 to 3) in turn.
        val onChangeFormat: (TimerListItemDelegate) -> Unit = { item ->
            lifecycleScope.launch {
                // Wraps after the last format: 3 gives (3 + 1) % 4 = 0, while 1 gives 2.
                timerViewModel.timerFormatUpdater(UpdateTimerFormat.Params(item.timerEntity.id, (item.timerEntity.format + 1) % 4))
            }
        }
        // Observed with viewLifecycleOwner, so updates stop with the view and a recreated view
        // gets a fresh observer.
        timerViewModel.timerInfos.observe(viewLifecycleOwner, TimerListConsumer(binding, itemAdapter, this, fastAdapter, onChangeFormat))
        // The two page listeners differ only in their last argument, 0 for edit and 1 for style.
        binding.btnEdit.setOnClickListener(TimerPageClickListener(fastAdapter, binding, this, 0))
        binding.btnStyle.setOnClickListener(TimerPageClickListener(fastAdapter, binding, this, 1))
        binding.btnShare.setOnClickListener(ClickHandler(this, view.context))
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** The page shown, as drawn (its timer view carries the tag "image" and its position). */
    fun createShareBitmap(): Bitmap {
        val pager = binding!!.viewPager
        // Finds the current page's view by a tag built from its index, e.g. image2 for the third
        // page; drawToBitmap throws IllegalStateException if that view is not laid out yet.
        return pager.findViewWithTag<View>("image${pager.currentItem}").drawToBitmap()
    }
}
