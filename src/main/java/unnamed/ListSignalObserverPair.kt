package unnamed

import androidx.lifecycle.Observer
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter

/**
 * The home banners: the banner row at the top of the mixed list shows the new list.
 */
class ListSignalObserverPair(
    private val itemList: ItemAdapter<GenericItem>,
    private val onBannerClick: (HomeBanner) -> Unit
) : Observer<List<HomeBanner>> {
    override fun onChanged(value: List<HomeBanner>) {
        itemList.set(listOf(HomeBannerAdapter(value, onBannerClick)))
    }
}
