package com.dornenex.toxx.app.pick

import com.mikepenz.fastadapter.FastAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.CategoryItem
import unnamed.ItemDelegate
/**
 * Category rows span all 5 columns, and images take one cell. This must match the grid's span
 * count.
 */
class ImagePickSpanSizeLookup(
    private val adapter: FastAdapter<ItemDelegate<out RecyclerView.ViewHolder>>
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val item = adapter.getItem(position)
        return if (item is CategoryItem) 5 else 1
    }
}
