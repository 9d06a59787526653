package unnamed

import androidx.lifecycle.Observer
import androidx.paging.PagedList

/** The picked shop tab's items (0 diary frames, 1 note backgrounds, 2 wallpapers) into that tab's adapter. */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class BonusItemsObserver(private val view: BonusDiaryView, private val tab: Int) : Observer<PagedList<*>> {
    override fun onChanged(value: PagedList<*>) {
        when (tab) {
            0 -> view.firstTabAdapter?.submitList(value as PagedList<BonusShopDiaryFrameEntity>)
            1 -> view.secondTabAdapter?.submitList(value as PagedList<BonusItem>)
            2 -> view.thirdTabAdapter?.submitList(value as List<BonusShopWallpaperEntity>)
        }
    }
}
