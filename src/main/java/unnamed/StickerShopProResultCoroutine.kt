/*
 * Handles the result of a pro purchase in the sticker shop. Without a loaded user it launches the
 * sign-in intent. Otherwise it refreshes the pro state, enables cloud backup and returns RESULT_OK
 * with has_payment set to true.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.dornenex.toxx.app.work.shop.WorkStickerShopActivity

suspend fun WorkStickerShopActivity.handleProResult() {
    if (viewModel.userLiveData.value == null) {
        resultLauncher.launch(navigationHelper.createAuthIntent(this))
    } else {
        // Refresh user status.
        viewModel.getNewestUserProState()
        // Invalidate cache.
        viewModel.invalidateGoProCache()
        // Enable cloud backup.
        SnackbarUtils.setCloudBackupEnabled(this, true)
        navigationHelper.showDownloadOnlyDialog(supportFragmentManager, false)
        viewModel.hasPayment = true
        setResult(Activity.RESULT_OK, Intent().putExtra("has_payment", true))
    }
}
