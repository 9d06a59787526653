/*
 * A FastAdapter binding item for one Product.ProEntity. createBinding inflates the row and finds
 * its three text views, then bindView fills them and colours the row by the item's selection
 * state.
 */
package unnamed

import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.dornenex.toxx.R
import com.mikepenz.fastadapter.binding.AbstractBindingItem

/** One row of the pro screen's version list: a product the server offers, with its price. */
class ProVersionItem(@JvmField val entity: Product.ProEntity) : AbstractBindingItem<ProVersionItem.Binding>() {

    class Binding(val rootView: LinearLayout, val name: TextView, val price: TextView, val originPrice: TextView) : ViewBinding {
        override fun getRoot(): View = rootView
    }

    override val type: Int get() = R.layout.list_item_pro_version

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): Binding {
        // The cast holds only while the layout's root is a LinearLayout. Any other root throws
        // ClassCastException here.
        val view = inflater.inflate(R.layout.list_item_pro_version, parent, false) as LinearLayout
        return Binding(
            view, view.findViewById(R.id.textProVersionName), view.findViewById(R.id.textProVersionPrice),
            view.findViewById(R.id.textProVersionOriginPrice)
        )
    }

    override fun bindView(binding: Binding, payloads: List<Any>) {
        binding.name.text = entity.name
        binding.price.text = entity.priceLabel
        binding.originPrice.text = entity.originPriceLabel
        // OR keeps the existing paint flags and adds strike-through. Repeating it on a recycled
        // row changes nothing.
        binding.originPrice.paintFlags = binding.originPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // The original price shows only for a discounted product. GONE also frees its space.
        binding.originPrice.visibility = if (entity.atADiscount) View.VISIBLE else View.GONE
        // Set on every bind so a recycled row never keeps another row's highlight. A selected row
        // gets a fixed colour, and any other row gets none.
        binding.rootView.setBackgroundColor(if (isSelected) Color.parseColor("#FFFFE082") else Color.TRANSPARENT)
    }
}
