package unnamed

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.dornenex.toxx.app.work.WorkActivity
import kotlinx.coroutines.launch

/**
 * The save (WorkViewModel.userProState): a saved diary opens the save screen with its diary_id and the editor
 * closes (setUpViewsCoroutine: its images kept, should_rate, the widget's diary); a failure says so.
 */
class SaveObserver(private val activity: WorkActivity) : (Outcome<*, DiaryBundle?>) -> Unit {
    override fun invoke(value: Outcome<*, DiaryBundle?>) {
        when (value) {
            is Outcome.Success -> {
                val bundle = value.result ?: return
                activity.startActivity(activity.accountRouter.createSaveIntent(activity, bundle.diary.id))
                @Suppress("UNCHECKED_CAST")
                activity.lifecycleScope.launch { activity.setUpViewsCoroutine(value as Outcome<*, DiaryBundle>) }
            }
            is Outcome.Failed ->
                Toast.makeText(activity, BitmapUtils.getErrorMessage(activity, value.exception), Toast.LENGTH_SHORT).show()
            else -> Unit
        }
    }
}
