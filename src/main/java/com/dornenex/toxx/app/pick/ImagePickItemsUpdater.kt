/*
 * Observes the image list. It wraps each DeviceImage in an ImageItem of fixed side size and
 * replaces every adapter item, so an empty list clears the grid.
 */
package com.dornenex.toxx.app.pick

import com.mikepenz.fastadapter.adapters.ItemAdapter
import androidx.recyclerview.widget.RecyclerView
import unnamed.DeviceImage
import com.mikepenz.fastadapter.IItem

class ImagePickItemsUpdater(
    private val diffList: ItemAdapter<IItem<out RecyclerView.ViewHolder>>,
    private val size: Int
) : (List<DeviceImage>) -> Unit {
    override fun invoke(images: List<DeviceImage>) {
        val newList = images.map { image ->
            ImageItem(image, size)
        }
        diffList.set(newList)
    }
}
