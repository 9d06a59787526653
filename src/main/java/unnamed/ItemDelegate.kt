package unnamed

import androidx.lifecycle.viewModelScope
import com.dornenex.toxx.app.timer.list.TimerListFragment
import com.dornenex.toxx.presentation.timer.TimerOrderChangeJob
import com.mikepenz.fastadapter.adapters.ItemAdapter
import kotlinx.coroutines.launch

/**
 * Keeps the order of the timers once a drag ends: the list runs from the highest order down, and
 * only timers whose order changed are written.
 */
class ItemDelegate(
    private val items: ItemAdapter<TimerEntityItem<*>>,
    private val fragment: TimerListFragment
) : (Int, Int) -> Unit {
    override fun invoke(from: Int, to: Int) {
        val list = items.adapterItems
        val orders = ArrayList<Pair<Long, Int>>()
        list.forEachIndexed { index, item ->
            val order = list.size - 1 - index
            if (item.timer.order != order) {
                orders.add(item.timer.id to order)
            }
        }
        if (orders.isNotEmpty()) {
            val viewModel = fragment.viewModel
            viewModel.viewModelScope.launch { TimerOrderChangeJob(viewModel, orders).run() }
        }
    }
}
