/*
 * Moves the hint layout's top margin between two values as an animation value is fed in, with the
 * direction chosen by isExpanding.
 */
package unnamed

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import kotlin.math.roundToInt

class LayoutHintMarginAnimator(
    private val binding: HomeBinding,
    private val startMargin: Float,
    private val endMargin: Float,
) : (Float, Boolean) -> Unit {

    override fun invoke(value: Float, isExpanding: Boolean) {
        binding.layoutHint.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // expand
            topMargin = if (isExpanding) {
                MathUtils.lerp(startMargin, endMargin, value)
            } else {
                // fold
                MathUtils.lerp(endMargin, startMargin, value)
            }.roundToInt()
        }
    }
}
