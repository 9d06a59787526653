package unnamed

/** A note background's button: an owned one is used, another redeemed. */
class BonusShopCallback(private val view: BonusDiaryView) : (BonusItem) -> Unit {
    override fun invoke(item: BonusItem) {
        if (item.owned) view.onUseNoteBackground?.invoke(item) else view.onRedeemNoteBackground?.invoke(item)
    }
}
