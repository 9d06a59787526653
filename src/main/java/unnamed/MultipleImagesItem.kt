package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide
import com.dornenex.toxx.R
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.mikepenz.fastadapter.binding.AbstractBindingItem

data class MultipleImagesItem(val entity: DeviceImage, private val imageSize: Int) :
    AbstractBindingItem() {
    /**
     * Starts as entity.id but can be changed through setItemId. Data class equality uses only
     * entity and imageSize, not itemId.
     */
    private var itemId: Long = entity.id

    @get:LayoutRes
    override val layoutResId: Int = R.layout.list_item_pick_multiple_images

    override fun getItemId(): Long {
        return itemId
    }

    override fun setItemId(id: Long) {
        itemId = id
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        return ListItemPickMultipleImagesBinding.inflate(inflater, parent, false).apply {
            // Forces a square cell of imageSize pixels on each side. Reassigning layoutParams
            // applies the change.
            val layoutParams = root.layoutParams.apply {
                height = imageSize
                width = imageSize
            }
            root.layoutParams = layoutParams
        }
    }

    override fun bind(binding: ViewBinding, payloads: List<Any>) {
        binding as ListItemPickMultipleImagesBinding
        super.bind(binding, payloads)
        // A payload bind only toggles the selection overlay and skips reloading the image.
        // Payloads other than SelectionPayload are ignored.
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
            // A full bind loads the image and then sets the overlay from isSelected.
            Glide.with(binding.image)
                .load(entity.uri())
                .apply(DrawableTransitionOptions.defaultOptions())
                .into(binding.image)
            binding.viewSelection.visibility = if (isSelected) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    object SelectionPayload
}
