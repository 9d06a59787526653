/*
 * Feeds a paged list of models into FastAdapter. PagedItemList holds the paging differ, converts
 * models to items with itemMapper, and caches them. This adapter is the differ's
 * ListUpdateCallback and forwards each insert, remove, move and change as a FastAdapter
 * notification. Until attachFastAdapter runs, those notifications are dropped, because fastAdapter
 * is still null.
 */
package com.mikepenz.fastadapter.paged

import androidx.paging.PagedList
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListUpdateCallback
import com.mikepenz.fastadapter.FastAdapter
import unnamed.AdapterBase
import unnamed.BaseItemList
import unnamed.FastItem
import unnamed.IdDistributor
import unnamed.IdDistributors
import unnamed.ItemProvider
import unnamed.LambdaFunctions
import unnamed.PagedItemList
import unnamed.PagedListChangeListener

/**
 * Adapter that feeds a paged list into a [FastAdapter], converting each model with [itemMapper].
 */
open class PagedModelAdapter<Model : Any, Item : FastItem>(
    diffCallback: AsyncDifferConfig<Model>,
    val itemMapper: (Model) -> Item,
) : AdapterBase(), ItemProvider, ListUpdateCallback {
    val differ = PagedItemList(
        this,
        diffCallback,
        LambdaFunctions.placeholderInterceptor,
        itemMapper
    )

    init {
        @Suppress("UNCHECKED_CAST")
        val idDistributor = IdDistributors.DEFAULT as IdDistributor<Item>
        // Registers a listener wrapping this adapter with the paging differ, and gives the item
        // list the shared default id distributor.
        differ.pagedDiffer.addPagedListListener(PagedListChangeListener(this))
        differ.idDistributor = idDistributor
    }

    override fun attachFastAdapter(fastAdapter: FastAdapter<*>) {
        (differ as BaseItemList<Item>).fastAdapter = fastAdapter
        this.fastAdapter = fastAdapter
    }

    /**
     * Returns null past the end, while no list is submitted, for null placeholder entries, and for
     * models that have no cached item yet. It never maps a model itself.
     */
    override operator fun get(position: Int): Item? {
        return if (differ.pagedDiffer.itemCount > position) {
            differ.pagedDiffer.currentList?.subList(position, position + 1)
                ?.firstOrNull()?.let {
                    differ.itemCache[it]
                }
        } else {
            null
        }
    }

    /**
     * The commit callback runs once the differ has applied the new list; null clears the list.
     */
    fun submitList(pagedList: PagedList<Model>?, commitCallback: Runnable?) {
        differ.pagedDiffer.submitList(pagedList, commitCallback)
    }

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        val adapter = fastAdapter
        adapter?.notifyAdapterItemRangeChanged(position, count, payload)
    }

    override fun onInserted(position: Int, count: Int) {
        val adapter = fastAdapter
        adapter?.notifyAdapterItemRangeInserted(position, count)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        val adapter = fastAdapter
        adapter?.notifyAdapterItemMoved(fromPosition, toPosition)
    }

    override fun onRemoved(position: Int, count: Int) {
        val adapter = fastAdapter
        adapter?.notifyAdapterItemRangeRemoved(position, count)
    }

    override fun getAdapterItemCount(): Int {
        return differ.size()
    }

    override fun getAdapterPosition(identifier: Long): Int {
        return differ.getAdapterPosition(identifier)
    }

    override fun getAdapterItem(position: Int): Item {
        return differ.get(position)
    }
}
