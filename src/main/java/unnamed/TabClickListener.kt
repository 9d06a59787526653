package unnamed

import android.view.View
import com.mikepenz.fastadapter.IAdapter

/** A shop tab tapped: the shop view's onSelectTab gets its id, and the tabs redraw their selection. */
class TabClickListener(private val view: BonusDiaryView) : (View?, IAdapter<BonusShopTab>, BonusShopTab, Int) -> Boolean {
    override fun invoke(v: View?, adapter: IAdapter<BonusShopTab>, item: BonusShopTab, position: Int): Boolean {
        view.onSelectTab?.invoke(item.identifier.toInt())
        view.tabAdapter.notifyAdapterDataSetChanged()
        return true
    }
}
