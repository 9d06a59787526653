package unnamed

import android.widget.Toast
import com.dornenex.toxx.app.work.WorkActivity

/**
 * A picked frame's detail (WorkViewModel.frameDetailResult): while it downloads the downloading dialog
 * (downloadingDialog, ActivityRunnable kind 0) is shown after a moment; once there the page is laid out on it
 * (texts checked against its areas' lengths: texts too long keep the frame before, maxLengthEvent); a failure says so.
 */
class TemplateObserver(
    private val activity: WorkActivity,
    private val downloadingDialog: Runnable
) : (Outcome<FrameItem, FrameDetail>) -> Unit {
    override fun invoke(value: Outcome<FrameItem, FrameDetail>) {
        when (value) {
            is Outcome.Processing -> activity.binding.root.postDelayed(downloadingDialog, 300L)
            is Outcome.Success -> {
                activity.dismissLoading(downloadingDialog)
                activity.loadBackgroundImage(value.result, true, onError = { error ->
                    if (error is ContentTooLongException) {
                        // The page keeps the frame it had (saveWorkContent threw before clearing it).
                        activity.viewModel.commitFrame()
                        activity.viewModel.toastEvents.setEvent(Unit)
                    } else {
                        Toast.makeText(activity, BitmapUtils.getErrorMessage(activity, error), Toast.LENGTH_SHORT).show()
                    }
                })
            }
            is Outcome.Failed -> {
                activity.dismissLoading(downloadingDialog)
                Toast.makeText(activity, BitmapUtils.getErrorMessage(activity, value.exception), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
