package unnamed

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.adapters.ItemAdapter

/** Shows the stickers of the sticker panel's category once it is loaded; other categories' results are left out. */
class StickerListObserver(
    private val categoryId: Long,
    private val itemAdapter: ItemAdapter<StickerCard>,
    private val recyclerView: RecyclerView
) : Observer<DataResult<StickerCategory?>> {
    override fun onChanged(value: DataResult<StickerCategory?>) {
        val category = (value as? DataResult.Success)?.data ?: return
        if (category.id != categoryId) return
        itemAdapter.set(category.stickers.map { StickerCard(it) })
        recyclerView.scrollToPosition(0)
    }
}
