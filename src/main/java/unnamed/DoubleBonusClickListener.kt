package unnamed

import android.content.Context
import android.widget.Toast
import com.dornenex.toxx.app.bonus.BonusFragment

/**
 * The task tab's double card: today's claimed day that still offers its double (state 3) is claimed again once a
 * rewarded ad has earned its reward; a failed ad says why.
 */
class DoubleBonusClickListener(private val fragment: BonusFragment, private val context: Context) : () -> Unit {
    override fun invoke() {
        val states = (fragment.viewModel.claimResult.value as? DataResult.Success)?.data?.states ?: return
        val today = states.find { it.state == 3 } ?: return
        fragment.adapter.requestRewardedAd(fragment.requireActivity(), false, 1,
            { message -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show() },
            { fragment.viewModel.claimDailyBonus(today) })
    }
}
