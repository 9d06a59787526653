/*
 * A FastAdapter item for one text colour. createBinding builds a TextColorOptionView in code with
 * no layout inflated. bindView sets the view's colour and its selected state from the item's
 * isSelected.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dornenex.toxx.R
import com.dornenex.toxx.app.work.utils.TextColorOptionView
import com.mikepenz.fastadapter.binding.AbstractBindingItem

/** A text colour of the work toolbar's colour list (WorkToolbarListener): its swatch, marked while picked. */
class ColorOptionItem(@JvmField val color: Int) : AbstractBindingItem<ColorOptionItem.Binding>() {
    class Binding(val view: TextColorOptionView) : ViewBinding {
        override fun getRoot() = view
    }

    /**
     * The identifier is always the colour, and writes to it are ignored, so two items of the same
     * colour count as one item. Red 0xFFFF0000 is -65536 as an Int, so its identifier is -65536.
     */
    override var identifier: Long
        get() = color.toLong()
        set(_) {}

    /**
     * A view id stands in for the view type because no layout is inflated.
     */
    override val type: Int get() = R.id.imageTextColorColor

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) = Binding(TextColorOptionView(inflater.context))

    override fun bindView(binding: Binding, payloads: List<Any>) {
        binding.view.textColor = color
        binding.view.isSelected = isSelected
    }
}
