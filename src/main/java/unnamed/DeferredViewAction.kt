package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.carbswang.android.numberpickerview.library.NumberPickerView

/**
 * Mode 0 always holds a RecyclerView and any other mode a MoodChangeYearMonthViewBinding. Only the
 * constructors set the pairing, so the casts in run hold.
 */
class DeferredViewAction private constructor(val mode: Int, val target: Any, val index: Int, ) : Runnable {
    constructor(recyclerView: RecyclerView, index: Int): this(0, recyclerView, index)
    constructor(binding: MoodChangeYearMonthViewBinding, index: Int): this(1, binding, index)

    override fun run() {
        when (mode) {
            0 -> {
                val recyclerView = target as RecyclerView
                val itemCount = recyclerView.adapter?.itemCount ?: 0

                // A null adapter counts as zero items, so an empty list or an out-of-range index
                // does nothing.
                if (index >= 0 && index < itemCount) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                    val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                    val visibleItemCount = lastVisiblePosition - firstVisiblePosition
                    // scrollToPosition is called only below itemCount minus the position span. For example, 20
                    // items and a span of 5 allow indexes 0 to 14.
                    if (index < itemCount - visibleItemCount) {
                        layoutManager.scrollToPosition(index)
                    }
                    recyclerView.post(ScrollItemToCenterRunnable(layoutManager, recyclerView, index))
                }
            }

            else -> {
                val binding = target as MoodChangeYearMonthViewBinding
                val value = (binding.viewMonth as NumberPickerView).value
                (binding.viewMonth as NumberPickerView).maxValue = index
                val picker = binding.viewMonth as NumberPickerView
                picker.value = value.coerceIn(picker.minValue, index)
            }
        }
    }
}
