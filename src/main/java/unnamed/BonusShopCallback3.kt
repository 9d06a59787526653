package unnamed

/** A diary frame's button: an owned one is used (a new diary in it), another redeemed. */
class BonusShopCallback3(private val view: BonusDiaryView) : (BonusShopDiaryFrameEntity) -> Unit {
    override fun invoke(item: BonusShopDiaryFrameEntity) {
        if (item.owned) view.onUseDiaryFrame?.invoke(item) else view.onRedeemDiaryFrame?.invoke(item)
    }
}
