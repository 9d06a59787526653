/*
 * Extension helpers that let callers visit or change FastAdapter items by position and redraw only
 * rows whose state changed. updateCheckedItems builds on forEachItem's position walk, and
 * modifyItem notifies a change only when an item exists at the given position.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem

fun <Item : IItem<out RecyclerView.ViewHolder>> FastAdapter<Item>.forEachItem(
    action: (item: Item, position: Int) -> Unit
) {
    val size = itemCount
    // An empty adapter returns at once, so getItem(0) is never called on it.
    if (size <= 0) {
        return
    }

    var position = 0
    while (true) {
        val item = getItem(
            position
        )
        // Positions where getItem returns null are skipped, but the walk still goes on to the next
        // position.
        if (item != null) {
            action(
                item, position
            )
        }

        val nextPosition = position + 1
        if (nextPosition >= size) {
            break
        } else {
            position = nextPosition
        }
    }
}

inline fun <T : IItem<out RecyclerView.ViewHolder>> FastAdapter<T>.modifyItem(
    position: Int, action: (T) -> Unit
) {
    val item = getItem(position)
    // The let returns the action's Unit only when an item was found, so a missing item triggers no
    // notifyItemChanged.
    item?.let(action)?.also {
        notifyItemChanged(
            position
        )
    }
}

/**
 * The cast checks only the adapter's FastAdapter class and not its item type T.
 */
@Suppress("UNCHECKED_CAST")
inline fun <T : IItem<out RecyclerView.ViewHolder>> RecyclerView.getFastAdapter(
    action: (fastAdapter: FastAdapter<T>) -> Unit
) {
    action(
        adapter as FastAdapter<T>
    )
}

fun <Item : IItem<out RecyclerView.ViewHolder>> FastAdapter<Item>.updateCheckedItems(
    block: (Item) -> Boolean
) = forEachItem { item, position ->
    val it = block(item)
    // Comparing first means rows whose selection already matches are neither written nor redrawn.
    if (item.isSelected != it) {
        item.isSelected = it
        notifyItemChanged(
            position
        )
    }
}
