/*
 * Without a loaded user, it launches the auth intent and returns; otherwise it refreshes the pro
 * state, waits for background work, enables cloud backup and sets RESULT_OK.
 */
package unnamed

import android.app.Activity
import com.dornenex.toxx.app.note.NoteActivity

suspend fun NoteActivity.handleProResult() {
    if (viewModel.userLiveData.value == null) {
        backgroundLauncher.launch(settings.createAuthIntent(this))
        return
    }

    // 刷新用户信息
    viewModel.getNewestUserProState()

    // 等待后台任务执行完毕
    viewModel.awaitBackgroundWork()

    CommonUtils.setCloudBackupEnabled(this, true)
    settings.showDownloadOnlyDialog(supportFragmentManager, false)
    setResult(Activity.RESULT_OK)
}
