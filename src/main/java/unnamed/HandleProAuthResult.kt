/*
 * Handles the auth result returned to NoteActivity. It refreshes the pro state and waits for
 * background work, then on RESULT_OK turns on cloud backup, shows the download-only dialog and
 * reports OK.
 */
package unnamed

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.dornenex.toxx.app.note.NoteActivity

suspend fun handleProAuthResult(activity: NoteActivity, result: ActivityResult) {
    activity.viewModel.getNewestUserProState()
    activity.viewModel.awaitBackgroundWork()
    if (result.resultCode == Activity.RESULT_OK) {
        SnackbarUtils.setCloudBackupEnabled(activity, true)
        activity.settings.showDownloadOnlyDialog(activity.supportFragmentManager, false)
        activity.setResult(Activity.RESULT_OK)
    }
}
