package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem

/**
 * An item of the timer list: the timer it shows (the list tells items apart by it).
 */
abstract class TimerEntityItem<VH : RecyclerView.ViewHolder>(@JvmField val timer: TimerEntity) : AbstractItem<VH>()
