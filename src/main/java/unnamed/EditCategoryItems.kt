package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.dornenex.toxx.R
import com.dornenex.toxx.app.list.category.EditCategoryFragment
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem

// The edit-category screen's sticker rows (EditCategoryFragment's sticker sheet).

/** The views of one sticker sheet row: its root, its picture and its lock (absent where a row has none). */
class StickerRowBinding(private val rootView: View, @JvmField val image: ImageView, @JvmField val lock: ImageView?) : ViewBinding {
    override fun getRoot() = rootView
}

/** A sticker category's tab; [unlocked] where a video unlocked it this session. */
class SearchItem(@JvmField val category: RecordDetail, @JvmField val unlocked: Boolean) : AbstractBindingItem<ViewBinding>() {
    override val type = R.layout.list_item_category_sticker_category

    override var identifier: Long = category.id

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        val text = inflater.inflate(R.layout.list_item_category_sticker_category, parent, false) as TextView
        return ViewBinding { text }
    }

    override fun bindView(binding: ViewBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        (binding.root as TextView).text = category.name
        binding.root.isActivated = isSelected
    }
}

/** A sticker of a category; [product] tells whether it is locked and whether a video unlocks it. */
class StickerItem(@JvmField val sticker: RecordEntity, @JvmField var product: ProductInfo = ProductInfo.DEFAULT) :
    AbstractBindingItem<StickerRowBinding>() {
    override val type = R.layout.list_item_category_sticker

    fun isUnlocked() = !product.locked

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): StickerRowBinding {
        val view = inflater.inflate(R.layout.list_item_category_sticker, parent, false)
        return StickerRowBinding(view, view.findViewById(R.id.imageCategorySticker), view.findViewById(R.id.imageCategoryStickerLock))
    }

    override fun bindView(binding: StickerRowBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        Glide.with(binding.image).load(sticker.previewImageUrl).into(binding.image)
        binding.lock?.visibility = if (isUnlocked()) View.GONE else View.VISIBLE
        binding.lock?.setImageResource(if (product.unlockByAds) R.drawable.ic_ads else R.drawable.ic_pro_normal)
    }
}

/** The device category's first row: picks a picture of the device as a sticker (members only). */
class CustomStickerItem(@JvmField val unlocked: Boolean) : AbstractBindingItem<StickerRowBinding>() {
    override val type = R.layout.list_item_category_sticker_device

    fun isUnlocked() = unlocked

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): StickerRowBinding {
        val view = inflater.inflate(R.layout.list_item_category_sticker_device, parent, false)
        return StickerRowBinding(view, view.findViewById(R.id.imageCategorySticker), view.findViewById(R.id.imageCategoryStickerLock))
    }

    override fun bindView(binding: StickerRowBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        binding.lock?.visibility = if (unlocked) View.GONE else View.VISIBLE
    }
}

/** A colour for a picture of the device used as cover. */
class CategoryColorItem(@JvmField val color: Int) : AbstractBindingItem<ViewBinding>() {
    override val type = R.layout.list_item_category_cover_color

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.list_item_category_cover_color, parent, false)
        return ViewBinding { view }
    }

    override fun bindView(binding: ViewBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        binding.root.setBackgroundColor(color)
    }
}

/** A video watched for a locked sticker: the sticker is unlocked for this session and put on the cover. */
class StickerAdCallback(
    private val fragment: EditCategoryFragment,
    private val item: GenericItem,
    private val adapterItems: FastAdapter<GenericItem>,
    private val position: Int,
    private val updates: ItemAdapter<GenericItem>,
) : () -> Unit {
    override fun invoke() {
        val row = item as StickerItem
        fragment.bindingHolder.get()?.unlockedIds?.add(row.sticker.id)
        row.product = ProductInfo(false, false)
        adapterItems.notifyItemChanged(position)
        fragment.categoryViewModel.stickerSelection.value = Event(row.sticker)
        fragment.categoryViewModel.addHistorySticker(row.sticker)
    }
}
