package unnamed

import android.view.View
import com.dornenex.toxx.app.bonus.BonusFragment

/** The retry of a failed bonus screen load (its snackbar's action). */
class BonusRetryCallback(private val fragment: BonusFragment) : (View) -> Unit {
    override fun invoke(view: View) = fragment.viewModel.refreshBonusScreen()
}
