package unnamed

import android.content.Context
import android.view.View

/**
 * Size conversions and toasts called from the screens.
 */
object AppUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = unnamed.dpToPx(context, dp)

    @JvmStatic
    fun dpToPxInt(context: Context, dp: Int): Int = unnamed.dpToPx(context, dp)

    @JvmStatic
    fun spToPx(context: Context, sp: Float): Float = unnamed.spToPx(context, sp)

    @JvmStatic
    fun showToast(view: View, text: CharSequence) {
        CommonUtils.showToast(view, text)
    }

    /**
     * The text of a toast, centred.
     */
    @JvmStatic
    fun formatMessage(text: CharSequence): CharSequence = BitmapUtils.centerAlignText(text)
}
