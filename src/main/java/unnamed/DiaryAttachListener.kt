package unnamed

import android.view.View
import com.dornenex.toxx.app.bonus.BonusFragment

/** Once the shop view leaves the window: its tab observer and the shop's item and redeem-result observers go. */
class DiaryAttachListener(
    private val view: BonusDiaryView,
    private val fragment: BonusFragment,
    private val observer: ViewObserver,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        val viewModel = fragment.viewModel
        viewModel.currentTab.removeObserver(observer)
        viewModel.getBonusItems().removeObservers(fragment.viewLifecycleOwner)
        viewModel.getTaskItems().removeObservers(fragment.viewLifecycleOwner)
        viewModel.getRewardItems().removeObservers(fragment.viewLifecycleOwner)
        viewModel.refreshResult.removeObservers(fragment.viewLifecycleOwner)
    }
}
