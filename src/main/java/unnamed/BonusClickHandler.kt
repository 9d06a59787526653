package unnamed

import com.dornenex.toxx.app.bonus.BonusFragment

/** The confirmed redeem of a shop diary frame (BonusEntityCallback's confirmation). */
class BonusClickHandler(private val fragment: BonusFragment, private val entity: BonusShopDiaryFrameEntity) : () -> Unit {
    override fun invoke() = fragment.viewModel.redeemDiaryFrame(entity)
}
