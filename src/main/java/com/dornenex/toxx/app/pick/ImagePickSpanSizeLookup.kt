/*
 * Gives category items all five grid columns, so each sits on its own row, while each image item
 * takes one column.
 */
package com.dornenex.toxx.app.pick

import com.mikepenz.fastadapter.FastAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IItem
class ImagePickSpanSizeLookup(
    private val adapter: FastAdapter<IItem<out RecyclerView.ViewHolder>>
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val item = adapter.getItem(position)
        // The 5 matches the span count of the activity's GridLayoutManager.
        return if (item is ImageCategoryItem) 5 else 1
    }
}
