package unnamed

/** Marks the shop tab whose id is the picked tab as selected, the others not. */
class TabSelector(private val tab: Int) : (BonusShopTab, Int) -> Unit {
    override fun invoke(item: BonusShopTab, position: Int) {
        item.isSelected = item.identifier == tab.toLong()
    }
}
