/*
 * Handles a pro upgrade in the sticker shop. With no user it launches the auth flow instead.
 * Otherwise it refreshes and invalidates the pro state, turns on cloud backup, shows the
 * download-only dialog and returns OK with has_payment.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.dornenex.toxx.app.note.shop.NoteStickerShopActivity

suspend fun handleStickerProResult(activity: NoteStickerShopActivity) {
    if (activity.viewModel.user.value == null) {
        activity.pickerLauncher.launch(activity.pageRouter.createAuthIntent(activity))
    } else {
        activity.viewModel.getNewestUserProState()
        activity.viewModel.invalidateProCache()
        SnackbarUtils.setCloudBackupEnabled(activity, true)
        activity.pageRouter.showDownloadOnlyDialog(activity.supportFragmentManager, false)
        activity.viewModel.hasPayment = true
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("has_payment", true))
    }
}
