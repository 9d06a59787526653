/*
 * Drives a toolbar alongside the keyboard inset animation. onPrepare marks the state as loading
 * and picks start and end heights. onProgress interpolates the toolbar's height and alpha on each
 * frame and pads the root by the bottom system-bar-plus-IME inset. onEnd restores full alpha and
 * wrap-content height, clears loading, and publishes toolbar height plus bottom padding.
 */
package unnamed

import android.view.ViewGroup
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.MutableLiveData
import com.dornenex.toxx.app.work.WorkActivity
import com.dornenex.toxx.app.work.edit.WorkToolbar

class ToolbarInsetsCallback(
    private val state: LoadingAdsState,
    private val binding: EditCategoryContent,
    private val activity: WorkActivity,
    private val heightData: MutableLiveData<Int>
) : WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP) {

    private var isLarge: Boolean = false
    private var collapsedHeight: Int = 0
    private var expandedHeight: Int = 0

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: List<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        // Only the first running animation is examined; with none, the insets pass through
        // unchanged.
        val imeAnimation = runningAnimations.firstOrNull() ?: return insets

        // Animations without the IME type bit leave the toolbar and padding untouched.
        if (imeAnimation.typeMask and WindowInsetsCompat.Type.ime() == 0) return insets

        val insetsProgress: Float = imeAnimation.interpolatedFraction

        val min = collapsedHeight.toFloat()
        val max = expandedHeight.toFloat()

        val progress = insetsProgress.coerceIn(0f, 1f)

        binding.toolbar.run {
            alpha = insetsProgress
            // Linear interpolation using the clamped progress, for example min 100px, max 300px
            // and progress 0.25 give 150px, while alpha uses the unclamped fraction.
            updateLayoutParams<ViewGroup.MarginLayoutParams> { height = (min * (1 - progress) + max * progress).toInt() }
        }

        binding.root.run {
            val typeInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
            setPadding(paddingLeft, paddingTop, paddingRight, typeInsets.bottom)
        }

        return insets
    }

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        state.isLoading = false
        binding.toolbar.run {
            alpha = 1f
            updateLayoutParams<ViewGroup.MarginLayoutParams> { height = ViewGroup.LayoutParams.WRAP_CONTENT }
        }
        heightData.value = binding.toolbar.height + binding.root.paddingBottom
    }

    override fun onPrepare(animation: WindowInsetsAnimationCompat) {
        state.isLoading = true

        // A toolbar taller than 80dp counts as large, so it animates from 152dp down to the mode
        // height instead of up.
        isLarge = binding.toolbar.height > with(activity) { dp(80) }

        val modeHeight = if ((binding.workToolbar as WorkToolbar).currentMode == 2) {
            activity.dp(40)
        } else {
            activity.dp(80)
        }

        // The height animates from collapsedHeight to expandedHeight; a large toolbar shrinks back.
        if (isLarge) {
            collapsedHeight = activity.dp(152)
            expandedHeight = modeHeight
        } else {
            collapsedHeight = modeHeight
            expandedHeight = activity.dp(152)
        }
    }
}
