package unnamed

import android.app.Activity
import com.dornenex.toxx.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The rate prompt after a saved diary: "rate" leads to the store, "feedback" to the feedback screen.
 * [themeResId] 0 keeps the activity's dialog theme.
 */
class ReviewRequester(private val activity: Activity, private val themeResId: Int) {
    fun request(onFeedback: () -> Unit, onRate: () -> Unit) {
        MaterialAlertDialogBuilder(activity, themeResId)
            .setMessage(R.string.rate_prompt_message)
            .setPositiveButton(R.string.rate_prompt_rate) { _, _ -> onRate() }
            .setNegativeButton(R.string.rate_prompt_feedback) { _, _ -> onFeedback() }
            .show()
    }
}
