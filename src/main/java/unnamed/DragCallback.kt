package unnamed

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Drags list items, started by hand (startDrag), not by a long press. The first [fixedCount]
 * items stay where they are and take no item above them. [onMove] moves an item one step;
 * [onDrop] gets the first and last position once the item is let go somewhere else.
 */
class DragCallback(
    private val onMove: (Int, Int) -> Unit,
    @JvmField val onDrop: (Int, Int) -> Unit,
    private val fixedCount: Int
) : ItemTouchHelper.SimpleCallback(
    ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0
) {
    @JvmField var fromPosition = -1
    @JvmField var toPosition = -1

    override fun isLongPressDragEnabled(): Boolean = false

    override fun getDragDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (viewHolder.bindingAdapterPosition < fixedCount) 0 else super.getDragDirs(recyclerView, viewHolder)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        if (target.bindingAdapterPosition < fixedCount) return false
        if (fromPosition == -1) fromPosition = viewHolder.bindingAdapterPosition
        toPosition = target.bindingAdapterPosition
        onMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        if (fromPosition != -1 && fromPosition != toPosition) {
            onDrop(fromPosition, toPosition)
        }
        fromPosition = -1
        toPosition = -1
    }
}
