/*
 * Runs on every frame of the answer's opening ValueAnimator but acts only on the last one. When
 * the animated fraction reaches 1, it calls updateButtons on the answer binding with the colour,
 * state, fragment, pro-state observer and context it was built with.
 */
package unnamed

import android.animation.ValueAnimator
import android.content.Context
import androidx.lifecycle.Observer
import com.dornenex.toxx.app.explorer.answer.ExplorerAnswerFragment
import com.dornenex.toxx.app.explorer.answer.ExplorerAnswerFragment.Companion.updateButtons

/** Shows the opened answer's buttons once the opening animation has played to its end. */
class ButtonUpdateListener(
    private val binding: FragmentExplorerAnswerBinding,
    private val textColor: Int,
    private val state: ExplorerAnswerViewModel.ExplorerState,
    private val fragment: ExplorerAnswerFragment,
    private val proStateObserver: Observer<ProState>,
    private val context: Context,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Earlier frames do nothing; the >= test lets the final frame count when the fraction is
        // reported as exactly 1f.
        if (animation.animatedFraction >= 1f) {
            binding.updateButtons(textColor, state, fragment, proStateObserver, context)
        }
    }
}
