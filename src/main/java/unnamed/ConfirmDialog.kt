package unnamed

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/**
 * A confirmation dialog: title (a string resource or [show]'s titleText), message, a negative and
 * a positive button. [kind] is what the callers pass (1 everywhere).
 */
class ConfirmDialog(private val context: Context, val kind: Int) {

    /**
     * Buttons without their own text show the platform's cancel/OK. The negative button runs
     * [onNegative] (if any), the positive one [onConfirm]; either closes the dialog.
     */
    fun show(
        @StringRes title: Int = 0,
        titleText: CharSequence? = null,
        @StringRes message: Int = 0,
        @StringRes negativeText: Int = 0,
        @StringRes positiveText: Int = 0,
        onNegative: (() -> Unit)? = null,
        onConfirm: () -> Unit
    ): AlertDialog {
        val builder = AlertDialog.Builder(context)
        if (titleText != null) builder.setTitle(titleText) else if (title != 0) builder.setTitle(title)
        if (message != 0) builder.setMessage(message)
        builder.setNegativeButton(if (negativeText != 0) negativeText else android.R.string.cancel) { _, _ ->
            onNegative?.invoke()
        }
        builder.setPositiveButton(if (positiveText != 0) positiveText else android.R.string.ok) { _, _ ->
            onConfirm()
        }
        return builder.show()
    }

    /** The same dialog with a message text (the bonus shop's redeem confirmation, its price with the coin). */
    fun build(message: CharSequence, onConfirm: Function0<*>): AlertDialog = AlertDialog.Builder(context)
        .setMessage(message)
        .setNegativeButton(android.R.string.cancel, null)
        .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm() }
        .show()
}
