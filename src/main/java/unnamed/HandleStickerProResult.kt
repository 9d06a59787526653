package unnamed

import android.app.Activity
import android.content.Intent

suspend fun handleStickerProResult(activity: NoteStickerShopActivity) {
    // Without a signed-in user, login is launched instead and nothing is marked as paid.
    if (activity.viewModel.user.value == null) {
        activity.pickerLauncher.launch(activity.pageRouter.loginIntent(activity))
    } else {
        activity.viewModel.fetchNewestUserProState()
        activity.viewModel.invalidateProCache()
        SnackbarUtils.setCloudBackupEnabled(activity, true)
        activity.pageRouter.show(activity.supportFragmentManager)
        activity.viewModel.hasPayment = true
        // The has_payment extra tells the calling screen that a purchase happened.
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("has_payment", true))
    }
}
