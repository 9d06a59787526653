package unnamed

import android.view.View
import com.dornenex.toxx.app.bonus.databinding.ViewDailyBonusBinding

/** A missed day's ad button (state 1): claims the day as the card's own click does. */
class ReplaceButtonClickListener(private val binding: ViewDailyBonusBinding) : View.OnClickListener {
    override fun onClick(view: View) {
        binding.root.performClick()
    }
}
