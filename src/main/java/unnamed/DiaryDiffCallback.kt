package unnamed

import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.diff.DiffCallback

/**
 * Diff callback for the home list's diary rows (DiaryItem): rows match by diary id and are
 * redrawn when the diary differs.
 */
class DiaryDiffCallback : DiffCallback<GenericItem> {
    override fun areItemsTheSame(oldItem: GenericItem, newItem: GenericItem): Boolean =
        oldItem.identifier == newItem.identifier

    override fun areContentsTheSame(oldItem: GenericItem, newItem: GenericItem): Boolean =
        (oldItem as DiaryItem).entity == (newItem as DiaryItem).entity

    override fun getChangePayload(oldItem: GenericItem, oldItemPosition: Int, newItem: GenericItem, newItemPosition: Int): Any? = null
}
