package unnamed

import android.view.View
import android.widget.TextView
import com.dornenex.toxx.R
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

/**
 * A timer offered for a home-screen widget (SelectTimerActivity, which names it TimerItem; that name is the older
 * list row's): its text and dates; a tap chooses it.
 */
class SelectTimerItem(
    val entity: TimerEntity,
    val onClick: (SelectTimerItem) -> Unit,
    override var isSelected: Boolean
) : AbstractItem<SelectTimerItem.ViewHolder>() {

    override val layoutRes: Int get() = R.layout.list_item_select_timer

    override val type: Int get() = R.layout.list_item_select_timer

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    class ViewHolder(view: View) : FastAdapter.ViewHolder<SelectTimerItem>(view) {
        private val name: TextView = view.findViewById(R.id.textSelectTimerName)
        private val date: TextView = view.findViewById(R.id.textSelectTimerDate)

        override fun bindView(item: SelectTimerItem, payloads: List<Any>) {
            name.text = TimerFormatter.formatTimerText(itemView.context, item.entity)
            date.text = TimerFormatter.formatDateRange(itemView.context, item.entity)
            itemView.setOnClickListener { item.onClick(item) }
        }

        override fun unbindView(item: SelectTimerItem) {
            itemView.setOnClickListener(null)
        }
    }
}
