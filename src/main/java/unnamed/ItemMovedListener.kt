package unnamed

import com.mikepenz.fastadapter.adapters.ItemAdapter

/**
 * Moves a dragged timer one step in the list on screen (positions in the whole adapter).
 */
class ItemMovedListener(private val items: ItemAdapter<TimerEntityItem<*>>) : (Int, Int) -> Unit {
    override fun invoke(from: Int, to: Int) {
        items.move(from, to)
    }
}
