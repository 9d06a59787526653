/*
 * A FastAdapter binding item: createBinding inflates the row into a binding, and bindView loads
 * the sticker's thumbnail into its image with Glide.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.dornenex.toxx.R
import com.dornenex.toxx.app.work.databinding.ListItemStickerBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

/** One sticker of the work editor's sticker panel: its thumbnail. */
class StickerCard(@JvmField val sticker: StickerEntity) : AbstractBindingItem<ListItemStickerBinding>() {
    override val type: Int get() = R.layout.list_item_sticker

    /**
     * Identified by the sticker's id; writes are ignored, so the identifier can't drift from the
     * sticker.
     */
    override var identifier: Long
        get() = sticker.id
        set(_) {}

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ListItemStickerBinding {
        // Inflated without attaching; the layout's root must be a FrameLayout for the cast.
        val view = inflater.inflate(R.layout.list_item_sticker, parent, false) as FrameLayout
        return ListItemStickerBinding(view, view.findViewById(R.id.stickerImage))
    }

    override fun bindView(binding: ListItemStickerBinding, payloads: List<Any>) {
        Glide.with(binding.stickerImage).load(sticker.thumb).into(binding.stickerImage)
    }
}
