package unnamed

import android.app.Activity
import androidx.activity.result.ActivityResult

suspend fun handleProAuthResult(activity: NoteActivity, result: ActivityResult) {
    // Pro state is refreshed and awaited whatever the result code, so a cancelled flow still
    // updates it.
    activity.viewModel.getNewestUserProState()
    activity.viewModel.awaitBackgroundWork()
    if (result.resultCode == Activity.RESULT_OK) {
        SnackbarUtils.setCloudBackupEnabled(activity, true)
        activity.settings.show(activity.supportFragmentManager)
        activity.setResult(Activity.RESULT_OK)
    }
}
