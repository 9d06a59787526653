package unnamed

import android.content.Context
import com.dornenex.toxx.app.bonus.BonusFragment

/** A task done: the server is told (bonus/task/complete); ignored while a rewarded ad is loading. */
class CompleteTaskListener(
    private val loadingAds: LoadingAdsState,
    private val fragment: BonusFragment,
    private val context: Context,
) : (TaskItem) -> Unit {
    override fun invoke(item: TaskItem) {
        if (!loadingAds.isLoading) fragment.viewModel.completeTask(item.task)
    }
}
