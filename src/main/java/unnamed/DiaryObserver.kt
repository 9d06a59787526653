package unnamed

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.dornenex.toxx.app.work.WorkActivity
import kotlinx.coroutines.launch

/** The opened diary (or the kept draft, WorkViewModel.frameDetailState): its page is restored; a failure says so. */
class DiaryObserver(private val activity: WorkActivity) : (Outcome<Long, DiaryBundle?>) -> Unit {
    override fun invoke(value: Outcome<Long, DiaryBundle?>) {
        when (value) {
            is Outcome.Success -> value.result?.let { bundle ->
                activity.lifecycleScope.launch { WorkLayoutRestoreJob(bundle.article.items, activity).run() }
            }
            is Outcome.Failed ->
                Toast.makeText(activity, BitmapUtils.getErrorMessage(activity, value.exception), Toast.LENGTH_SHORT).show()
            else -> Unit
        }
    }
}
