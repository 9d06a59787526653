package unnamed

import com.dornenex.toxx.app.work.WorkActivity

/**
 * While the opened diary (or draft) loads a blocking dialog shows (WorkActivity.progressHelper); a failed load
 * closes it, a loaded one is closed by its restore (WorkLayoutRestoreJob).
 */
class LoadingObserver(private val activity: WorkActivity) : (Outcome<Long, DiaryBundle?>) -> Unit {
    override fun invoke(value: Outcome<Long, DiaryBundle?>) {
        if (value is Outcome.Processing) {
            if (activity.progressHelper == null) {
                activity.progressHelper = LoadingDialog(activity).also { it.show() }
            }
        } else if (value is Outcome.Failed || (value as? Outcome.Success)?.result == null) {
            activity.progressHelper?.dismiss()
            activity.progressHelper = null
        }
    }
}
