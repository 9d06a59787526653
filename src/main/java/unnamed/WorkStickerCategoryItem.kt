/*
 * Draws one sticker-shop category as a selectable text tab. It inflates the tab layout itself and
 * binds the category's name and the item's selection state.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.dornenex.toxx.R
import com.dornenex.toxx.app.work.databinding.ListItemWorkStickerShopCategoryBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

/** A category tab of the work sticker shop: its name, marked while selected. */
class WorkStickerCategoryItem(@JvmField val entity: WorkStickerShopCategory) :
    AbstractBindingItem<ListItemWorkStickerShopCategoryBinding>() {
    override val type: Int get() = R.layout.list_item_work_sticker_shop_category

    /**
     * The identifier is always the category id; the setter ignores assignments, so FastAdapter
     * cannot change it.
     */
    override var identifier: Long
        get() = entity.id
        set(_) {}

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ListItemWorkStickerShopCategoryBinding =
        ListItemWorkStickerShopCategoryBinding(
            inflater.inflate(R.layout.list_item_work_sticker_shop_category, parent, false) as TextView
        )

    override fun bindView(binding: ListItemWorkStickerShopCategoryBinding, payloads: List<Any>) {
        binding.categoryText.text = entity.name
        // isSelected is the FastAdapter item's own flag, copied to the TextView on every bind.
        binding.categoryText.isSelected = isSelected
    }
}
