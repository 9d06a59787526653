/*
 * FastAdapter item for one shop tab. The constructor's id becomes its identifier, and
 * createBinding inflates the category layout as a bare TextView. bindView restyles that text on
 * every bind from the item's selected state, so a tab switch shows only after the adapter rebinds
 * the items.
 */
package unnamed

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.dornenex.toxx.R
import com.dornenex.toxx.app.bonus.databinding.ListItemBonusShopCategoryBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

/** One tab of the gold shop: its id (0 diary frames, 1 note backgrounds, 2 wallpapers) and its label. */
class BonusShopTab(id: Int, private val strRes: Int) : AbstractBindingItem<ListItemBonusShopCategoryBinding>() {
    init {
        // FastAdapter tells items apart and keeps their selection by identifier, so each tab needs
        // a distinct id.
        identifier = id.toLong()
    }

    override val type: Int get() = R.layout.list_item_bonus_shop_category

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        ListItemBonusShopCategoryBinding(inflater.inflate(R.layout.list_item_bonus_shop_category, parent, false) as TextView)

    override fun bindView(binding: ListItemBonusShopCategoryBinding, payloads: List<Any>) {
        binding.rootView.setText(strRes)
        binding.rootView.isSelected = isSelected
        binding.rootView.setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
        // Selected tabs take the theme's colorPrimary, the others a fixed opaque grey; toInt keeps
        // the ARGB bits, which gives a negative Int.
        binding.rootView.setTextColor(if (isSelected) binding.rootView.context.themeColor(R.attr.colorPrimary) else 0xFF808080.toInt())
    }
}
