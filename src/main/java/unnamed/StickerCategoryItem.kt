package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.dornenex.toxx.R
import com.mikepenz.fastadapter.binding.AbstractBindingItem

/**
 * A sticker category of the work editor's sticker panel: its preview, with a lock badge (pro, or
 * an ad where the category unlocks by one) until it is free or unlocked.
 */
class StickerCategoryItem(@JvmField val category: StickerCategory, unlocked: Boolean) :
    AbstractBindingItem<StickerCategoryItem.Binding>() {
    class Binding(val rootView: View, val image: ImageView, val lock: ImageView) : ViewBinding {
        override fun getRoot(): View = rootView
    }

    /** Free, or unlocked by an ad: a tap opens the category. */
    @JvmField var selected: Boolean = !category.product.locked || unlocked

    override var isSelected: Boolean
        get() = selected
        set(value) {
            selected = value
        }

    override var identifier: Long
        get() = category.id
        set(_) {}

    override val type: Int get() = R.layout.list_item_sticker_category

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): Binding {
        val view = inflater.inflate(R.layout.list_item_sticker_category, parent, false)
        return Binding(view, view.findViewById(R.id.imageStickerCategory), view.findViewById(R.id.imageStickerCategoryLock))
    }

    override fun bindView(binding: Binding, payloads: List<Any>) {
        Glide.with(binding.image).load(category.previewUrl).into(binding.image)
        binding.lock.visibility = if (selected) View.GONE else View.VISIBLE
        binding.lock.setImageResource(if (category.product.unlockByAds) R.drawable.ic_ads else R.drawable.ic_pro_normal)
    }
}
