/*
 * Static helpers exposed to Java through @JvmStatic: a network constraint for work requests, a
 * cloud-backup preference flag, toast and snackbar feedback, the MediaStore images URI, unit
 * conversions, theme colour lookup and Kotlin intrinsic checks. Most methods only delegate to
 * top-level functions or to PreferenceUtils and BitmapUtils, and the object holds no state of its
 * own.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.WorkRequest
import com.google.android.material.snackbar.Snackbar
import kotlin.jvm.internal.Intrinsics

object CommonUtils {
    @JvmStatic
    fun withConnectedConstraint(builder: WorkRequest.Builder<*, *>): WorkRequest.Builder<*, *> {
        // Replaces any constraints already on the builder and returns the same builder, so calls
        // can be chained.
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        builder.setConstraints(constraints)
        return builder
    }

    @JvmStatic
    fun Context.setCloudBackupEnabled(enabled: Boolean) {
        // Stored under the key pref_cloud_backup, so any reader of this flag must use the same
        // key.
        PreferenceUtils.putBoolean(this, "pref_cloud_backup", enabled)
    }

    @JvmStatic
    @JvmName("setCloudBackupEnabledOf")
    fun setCloudBackupEnabled(context: Context, enabled: Boolean) = context.setCloudBackupEnabled(enabled)

    @JvmStatic
    fun showErrorToast(view: View, throwable: Throwable) {
        // localizedMessage can be null, and toString() on null yields the text "null" rather than
        // throwing.
        showToast(view, throwable.localizedMessage.toString())
    }

    @JvmStatic
    fun showToastRes(view: View, resId: Int) {
        val text = view.context.getString(resId)
        showToast(view, text)
    }

    @JvmStatic
    fun showToast(view: View, text: CharSequence) {
        val context = view.context
        // The text passes through BitmapUtils.centerAlignText before the short toast is shown.
        Toast.makeText(context, BitmapUtils.centerAlignText(text), Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showMessage(view: View, @StringRes resId: Int) {
        Snackbar.make(view, resId, Snackbar.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showError(view: View, throwable: Throwable) {
        // Unlike showErrorToast, the message comes from BitmapUtils.getErrorMessage rather than
        // the raw localized message.
        Snackbar.make(view, resolveText(view.context, throwable), Snackbar.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun resolveText(context: Context, throwable: Throwable): String = BitmapUtils.getErrorMessage(context, throwable)

    @JvmStatic
    @JvmName("getImagesContentUri")
    fun imagesContentUri(): Uri {
        // API 29 and later name the primary external volume explicitly; older releases only offer
        // the fixed EXTERNAL_CONTENT_URI constant.
        return if (Build.VERSION.SDK_INT >= 29) {
            MediaStore.Images.Media.getContentUri("external_primary")
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
    }

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = unnamed.dpToPx(context, dp)

    @JvmStatic
    fun dpToPxF(context: Context, dp: Int): Float = dpToFloat(context, dp)

    /**
     * Same as dpToPxF: both return the unrounded float from dpToFloat.
     */
    @JvmStatic
    fun toPxF(context: Context, dp: Int): Float = dpToFloat(context, dp)

    @JvmStatic
    fun spToPx(context: Context, sp: Float): Float = unnamed.spToPx(context, sp)

    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    @JvmStatic
    fun resolveThemeColor(context: Context, @AttrRes attr: Int): Int {
        val value = TypedValue()
        // With resolveRefs true, a reference chain is followed to its final value; if the
        // attribute is not found, data keeps the TypedValue default of 0.
        context.theme.resolveAttribute(attr, value, true)
        return value.data
    }

    @JvmStatic
    fun toColorStateList(color: Int): ColorStateList = ColorStateList.valueOf(color)

    @JvmStatic
    fun checkNotNullParameter(value: Any?, name: String) {
        // Throws NullPointerException naming the parameter when value is null.
        Intrinsics.checkNotNullParameter(value, name)
    }

    /**
     * Two nulls count as equal; otherwise the result is first.equals(second).
     */
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = Intrinsics.areEqual(first, second)
}
