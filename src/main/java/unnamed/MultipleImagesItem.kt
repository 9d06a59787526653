/*
 * Shows one device image in a square cell of a multi-image picker list. createBinding sizes each
 * cell to imageSize on both sides. A full bind loads the image and sets the selection overlay. A
 * bind carrying SelectionPayload only toggles the overlay, without reloading the image.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import com.bumptech.glide.Glide
import com.dornenex.toxx.R
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.mikepenz.fastadapter.binding.AbstractBindingItem

data class MultipleImagesItem(val entity: DeviceImage, private val imageSize: Int) :
    AbstractBindingItem<ListItemPickMultipleImagesBinding>() {
    /**
     * Starts as entity.id but can be changed. Data class equality uses only entity and imageSize,
     * not the identifier.
     */
    override var identifier: Long = entity.id

    @get:LayoutRes
    override val type: Int = R.layout.list_item_pick_multiple_images

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ListItemPickMultipleImagesBinding {
        return ListItemPickMultipleImagesBinding.inflate(inflater, parent, false).apply {
            // Width and height both take imageSize, so each cell is an imageSize-pixel square.
            val layoutParams = root.layoutParams.apply {
                height = imageSize
                width = imageSize
            }
            root.layoutParams = layoutParams
        }
    }

    override fun bindView(binding: ListItemPickMultipleImagesBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        // A non-empty payload list is a partial rebind. Only SelectionPayload entries update the
        // overlay, and other payloads change nothing.
        if (payloads.isNotEmpty()) {
            payloads.forEach {
                if (it is SelectionPayload) {
                    binding.viewSelection.visibility = if (isSelected) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }
        } else {
            // On a full bind, Glide loads the image from entity.uri into the view.
            Glide.with(binding.image)
                .load(entity.uri)
                .transition(DrawableTransitionOptions())
                .into(binding.image)
            binding.viewSelection.visibility = if (isSelected) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * Marker payload that requests a selection-only rebind.
     */
    object SelectionPayload
}
