package unnamed

import androidx.fragment.app.FragmentActivity
import com.dornenex.toxx.app.explorer.answer.ExplorerAnswerFragment

/** The answer book's rewarded ad (ClickHandler kind 6, not pro): once the ad earned its reward, the answer opens again. */
class AdCallback(private val activity: FragmentActivity, private val fragment: ExplorerAnswerFragment) : () -> Unit {
    override fun invoke() {
        if (!activity.isFinishing) {
            AnalyticsEvents.Tracker.INSTANCE.track("explore_answer_book", "open")
            fragment.answerViewModel.openAgain()
        }
    }
}
