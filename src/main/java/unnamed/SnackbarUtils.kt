package unnamed

import android.content.Context
import android.view.View
import androidx.annotation.StringRes

/**
 * Messages shown on a screen, and the sync settings set from screens and workers.
 */
object SnackbarUtils {
    @JvmStatic
    fun setCloudBackupEnabled(context: Context, enabled: Boolean) {
        CommonUtils.setCloudBackupEnabled(context, enabled)
    }

    /** The next diary upload downloads the server's diaries first. */
    @JvmStatic
    fun setPendingSync(context: Context, pending: Boolean) {
        PreferenceUtils.putBoolean(context, "pref_download_before_upload", pending)
    }

    @JvmStatic
    fun show(view: View, @StringRes resId: Int) {
        CommonUtils.showMessage(view, resId)
    }

    @JvmStatic
    fun showSnackbar(view: View, @StringRes resId: Int) {
        CommonUtils.showMessage(view, resId)
    }

    @JvmStatic
    fun showToastFromResource(view: View, @StringRes resId: Int) {
        CommonUtils.showToastRes(view, resId)
    }

    @JvmStatic
    fun showErrorToast(view: View, throwable: Throwable) {
        CommonUtils.showErrorToast(view, throwable)
    }
}
