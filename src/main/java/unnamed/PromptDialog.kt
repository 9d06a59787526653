package unnamed

import android.app.Activity
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Shows a promotion pop-up: its picture; tapping it confirms, closing the dialog dismisses.
 * [themeResId] 0 keeps the activity's dialog theme.
 */
class PromptDialog(private val activity: Activity, private val themeResId: Int) {
    fun show(prompt: PopupEntity, onDismiss: () -> Unit, onConfirm: () -> Unit) {
        val image = ImageView(activity).apply { adjustViewBounds = true }
        Glide.with(activity).load(prompt.image).into(image)
        val dialog = MaterialAlertDialogBuilder(activity, themeResId)
            .setView(image)
            .setOnCancelListener { onDismiss() }
            .show()
        image.setOnClickListener {
            dialog.dismiss()
            onConfirm()
        }
    }
}
