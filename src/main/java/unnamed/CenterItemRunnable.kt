package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem

/**
 * DispatchRunnable2's kind 0 (a list's scrollItemToCenter, RecyclerViewUtilsKt.postItem): finds [item] in the list's
 * FastAdapter by its identifier and brings it to the middle of the list as DeferredViewAction does for a position.
 * An item the adapter does not hold is left alone.
 */
class CenterItemRunnable(
    private val recyclerView: RecyclerView,
    private val item: IItem<*>
) : (FastAdapter<IItem<out RecyclerView.ViewHolder>>) -> Unit {
    override fun invoke(fastAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>>) {
        val position = fastAdapter.getPosition(item.identifier)
        if (position >= 0) {
            DeferredViewAction(recyclerView, position).run()
        }
    }
}
