package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.dornenex.toxx.R
import com.dornenex.toxx.app.timer.databinding.ListItemTimerStyleBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

/** A server's timer style in the style list (TimerStyleItemMapper): its preview, a lock while it is not unlocked. */
class TimerStyleItem(@JvmField val frame: TimerStyleEntity, selected: Boolean) : AbstractBindingItem<ListItemTimerStyleBinding>() {

    init {
        identifier = frame.timerId
        isSelected = selected
        // A locked style is not chosen by a tap: TimerItemClickAction sends it to the pro screen or its ad.
        isSelectable = !frame.product.locked
    }

    override val type: Int get() = R.layout.list_item_timer_style

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ListItemTimerStyleBinding =
        ListItemTimerStyleBinding.inflate(inflater, parent)

    override fun bindView(binding: ListItemTimerStyleBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        Glide.with(binding.imageView).load(frame.previewUrl).into(binding.imageView)
        binding.secondImageView.isVisible = frame.product.locked
        binding.divider.isVisible = isSelected
    }

    /** True when the style may be used (named as TimerStyleDeviceItem.isLocked is: a locked one needs pro). */
    fun isLocked(): Boolean = !frame.product.locked
}
