package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Scrolls the list so that the item at [index] sits in its middle (DeferredViewAction posts it once
 * the item is laid out). An item not laid out yet is left as it is.
 */
class ScrollItemToCenterRunnable(
    private val layoutManager: LinearLayoutManager,
    private val recyclerView: RecyclerView,
    private val index: Int,
) : Runnable {
    override fun run() {
        val view = layoutManager.findViewByPosition(index) ?: return
        if (layoutManager.orientation == RecyclerView.HORIZONTAL) {
            recyclerView.smoothScrollBy((view.left + view.right - recyclerView.width) / 2, 0)
        } else {
            recyclerView.smoothScrollBy(0, (view.top + view.bottom - recyclerView.height) / 2)
        }
    }
}
