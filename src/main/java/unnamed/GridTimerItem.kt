/*
 * Turns one timer into a FastAdapter grid cell. The item holds the timer, its style and two
 * callbacks, and its ViewHolder fills the cell on each bind. Unbinding cancels the countdown's
 * updates, so a recycled cell stops updating for the timer it has left.
 */
package unnamed

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornenex.toxx.R
import com.dornenex.toxx.app.timer.TimerDelegateView
import com.dornenex.toxx.app.timer.databinding.ListItemTimerGridBinding
import com.mikepenz.fastadapter.FastAdapter

/**
 * A timer as a cell of the grid view, drawn in its style. A tap edits it, a long press starts its
 * drag.
 */
class GridTimerItem(
    timer: TimerEntity,
    val style: TimerStyleConfig,
    val onEdit: (TimerEntityItem<*>) -> Unit,
    val onTap: (RecyclerView.ViewHolder) -> Unit
) : TimerEntityItem<GridTimerItem.ViewHolder>(timer) {

    /**
     * Layout and type share one id, so all GridTimerItems are one view type and can take each
     * other's recycled holders.
     */
    override val layoutRes: Int get() = R.layout.list_item_timer_grid

    override val type: Int get() = R.layout.list_item_timer_grid

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    class ViewHolder(view: View) : FastAdapter.ViewHolder<GridTimerItem>(view) {
        val binding: ListItemTimerGridBinding = ListItemTimerGridBinding.bind(view)

        override fun bindView(item: GridTimerItem, payloads: List<Any>) {
            val delegateView = binding.viewTimerGridItem
            val timer = item.timer
            // A null file leaves the Uri null, so the style is drawn without a custom image.
            val image = timer.getCustomImageFile(delegateView.context)
            TimerDelegateView.bind(delegateView, item.style, image?.let { Uri.fromFile(it) }, null, null, 12)
            // A timer on its own image (style Long.MIN_VALUE) keeps its own text colour.
            if (timer.styleId == Long.MIN_VALUE) {
                delegateView.setTextColors(timer.textColorOnCustomImage)
            }
            delegateView.titleTextView?.text = TimerFormatter.formatTimerText(delegateView.context, timer)
            delegateView.countdownTextView?.let { TimerFormatter.bindTimer(it, timer) }
            binding.root.setOnClickListener { item.onEdit(item) }
            // Returning true consumes the long press, so no click, and so no edit, follows it.
            binding.root.setOnLongClickListener {
                item.onTap(this)
                true
            }
        }

        override fun unbindView(item: GridTimerItem) {
            binding.viewTimerGridItem.countdownTextView?.let { TimerFormatter.cancelUpdates(it) }
        }
    }
}
