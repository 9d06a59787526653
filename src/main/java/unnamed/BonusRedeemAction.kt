package unnamed

import com.dornenex.toxx.app.bonus.BonusFragment

/** The confirmed redeem of a shop note background (BonusItemClickHandler's confirmation). */
class BonusRedeemAction(private val fragment: BonusFragment, private val entity: BonusItem) : () -> Unit {
    override fun invoke() = fragment.viewModel.redeemNoteBackground(entity)
}
