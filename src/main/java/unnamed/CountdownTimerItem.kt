package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornenex.toxx.R
import com.dornenex.toxx.app.timer.databinding.ListItemTimerBinding
import com.mikepenz.fastadapter.FastAdapter

/**
 * A timer as a row of the list view: its text, target date and day count. A tap edits it, a long
 * press starts its drag.
 */
class CountdownTimerItem(
    timer: TimerEntity,
    val onEdit: (TimerEntityItem<*>) -> Unit,
    val onTap: (RecyclerView.ViewHolder) -> Unit
) : TimerEntityItem<CountdownTimerItem.ViewHolder>(timer) {

    override val layoutRes: Int get() = R.layout.list_item_timer

    override val type: Int get() = R.layout.list_item_timer

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    class ViewHolder(view: View) : FastAdapter.ViewHolder<CountdownTimerItem>(view) {
        val binding: ListItemTimerBinding = ListItemTimerBinding.bind(view)

        override fun bindView(item: CountdownTimerItem, payloads: List<Any>) {
            val context = binding.root.context
            val timer = item.timer
            binding.textTimerItemName.text = TimerFormatter.formatTimerText(context, timer)
            binding.textTimerItemTargetDate.text = TimerFormatter.formatDateRange(context, timer)
            // The row counts whole days (format 0), whatever the timer's own format.
            binding.textTimerItemDay.text = TimerFormatter.formatTimer(
                context, TimerEntity.`copy$default`(timer, 0L, null, null, null, 0, 0, 0L, null, 0, null, 991), false
            )
            binding.layoutTimerItem.setOnClickListener { item.onEdit(item) }
            binding.layoutTimerItem.setOnLongClickListener {
                item.onTap(this)
                true
            }
        }

        override fun unbindView(item: CountdownTimerItem) {
        }
    }
}
