/*
 * Renders each ExplorerState onto the answer screen's views. Every change first detaches the
 * pro-state observer and cancels any countdown kept in timerHolder. It then starts one delayed
 * auto transition over the root layout and clears the animator's update listeners before the
 * chosen branch sets visibilities, texts and animations. Locked states loop the locked Lottie
 * composition, while Opened plays the opened composition once and hands the button update to
 * updateButtons, either at once or through a listener. Stopped starts a countdown to the next
 * local midnight and stores it in timerHolder, so the next state change can cancel it.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Observer
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.airbnb.lottie.LottieComposition
import com.dornenex.toxx.R
import com.dornenex.toxx.app.explorer.answer.AnswerCountdownTimer
import com.dornenex.toxx.app.explorer.answer.ExplorerAnswerFragment
import com.dornenex.toxx.app.explorer.answer.ExplorerAnswerFragment.Companion.updateButtons
import unnamed.ExplorerAnswerViewModel.ExplorerState
import java.time.LocalDate
import java.time.OffsetDateTime

class ExplorerAnswerRenderer(
    private val binding: FragmentExplorerAnswerBinding,
    private val fragment: ExplorerAnswerFragment,
    private val observer: Observer<ProState>,
    private val timerHolder: MutableState<CountDownTimer>,
    private val lockedComposition: LottieComposition,
    private val textColor: Int,
    private val openedComposition: LottieComposition,
    private val context: Context,
) : Observer<ExplorerState> {

    override fun onChanged(state: ExplorerState) {
        // Detached before every render; only the Opened branch passes this observer on to the
        // button update, so the other states render without it attached.
        fragment.answerViewModel.proState.removeObserver(observer)

        // A countdown started by an earlier Stopped render would otherwise keep ticking into the
        // new state; the holder is empty when no timer was ever started.
        timerHolder.value?.cancel()
        val rootLayout = binding.rootLayout
        val transition = AutoTransition().apply {
            setOrdering(TransitionSet.ORDERING_TOGETHER)
            // Left out so the transition does not animate the answer text's own visibility
            // changes.
            excludeTarget(binding.textContent, true)
        }
        // Must run before any view change below, so that all of them are captured and animated
        // together at the next layout pass.
        TransitionManager.beginDelayedTransition(rootLayout, transition)

        // keep only the drawable's own progress listener on the animator
        binding.animation.removeAllUpdateListeners()
        when (state) {
            ExplorerState.Idle -> {
                binding.textMessage.visibility = View.GONE
                binding.btnOpen.visibility = View.GONE
                binding.imageLockIndicator.visibility = View.GONE
                binding.btnSave.visibility = View.GONE

                // The identity check keeps an already looping locked animation from restarting
                // when one locked state follows another; a repeatCount of -1 loops it without end.
                if (binding.animation.composition !== lockedComposition) {
                    binding.animation.repeatCount = -1
                    binding.animation.setComposition(lockedComposition)
                    binding.animation.playAnimation()
                }

                binding.textContent.visibility = View.GONE
            }

            ExplorerState.Stopped -> {
                binding.textMessage.visibility = View.VISIBLE
                binding.textMessage.setText(R.string.explorer_answer_open_tomorrow)
                binding.btnOpen.visibility = View.VISIBLE
                binding.btnOpen.isEnabled = false
                binding.btnOpen.setBackgroundResource(R.drawable.image_explorer_answer_static_button)
                binding.btnOpen.setTextColor(textColor)
                binding.btnOpen.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    bottomMargin = dpToPx(context, 48)
                }
                binding.imageLockIndicator.visibility = View.GONE
                binding.btnSave.visibility = View.GONE

                if (binding.animation.composition !== lockedComposition) {
                    binding.animation.repeatCount = -1
                    binding.animation.setComposition(lockedComposition)
                    binding.animation.playAnimation()
                }

                binding.textContent.visibility = View.GONE

                // Worked example: at 22:30:00 local time, the start of tomorrow lies 5,400,000 ms
                // ahead, so durationMs is 5,401,000. The extra 1000 ms lets the timer end just
                // after midnight rather than just before it.
                val tomorrowStartTimestamp =
                    LocalDate.now().plusDays(1).atStartOfDay().toInstant(OffsetDateTime.now().offset)
                        .toEpochMilli()
                val currentMillis = System.currentTimeMillis()
                val durationMs = tomorrowStartTimestamp - currentMillis + 1000
                val timer = AnswerCountdownTimer(binding, fragment, durationMs)
                timer.start()
                // Kept so that the cancel at the top of the next onChanged call can stop it.
                timerHolder.value = timer
            }

            is ExplorerState.CountingDown -> {
                binding.textMessage.visibility = View.VISIBLE
                binding.textMessage.setText(R.string.explorer_answer_open_message)
                binding.btnOpen.visibility = View.VISIBLE
                binding.btnOpen.isEnabled = false
                binding.btnOpen.setBackgroundResource(R.drawable.image_explorer_answer_static_button)
                binding.btnOpen.setTextColor(Color.parseColor("#996B9ED7"))
                // The button stays disabled and shows the state's number as its text, so it serves
                // as the countdown display in this state.
                binding.btnOpen.text = state.number
                binding.btnOpen.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    bottomMargin = dpToPx(context, 48)
                }
                binding.imageLockIndicator.visibility = View.GONE
                binding.btnSave.visibility = View.GONE

                if (binding.animation.composition !== lockedComposition) {
                    binding.animation.repeatCount = -1
                    binding.animation.setComposition(lockedComposition)
                    binding.animation.playAnimation()
                }

                binding.textContent.visibility = View.GONE
            }

            is ExplorerState.Opened -> {
                binding.textMessage.visibility = View.GONE
                binding.btnOpen.visibility = View.GONE
                binding.imageLockIndicator.visibility = View.GONE
                binding.btnSave.visibility = View.GONE
                // The answer is set below while textContent stays hidden; updateButtons fades it in.
                binding.textContent.visibility = View.GONE

                // Set before the composition so the opened animation plays once. There is no
                // identity check here, so every Opened state replays it from the start.
                binding.animation.repeatCount = 0
                binding.animation.setComposition(openedComposition)
                binding.animation.playAnimation()

                // Assigned while the view is still hidden, so the text is already in place when it
                // is shown.
                binding.textContent.text = state.entity.content

                // While the animation plays, the button update waits for a listener on the animator.
                // Otherwise it runs at once. The clear above drops this listener on the next state
                // change, so it cannot act on a later state.
                if (binding.animation.isAnimating) {
                    binding.animation.addAnimatorUpdateListener(
                        ButtonUpdateListener(
                            binding = binding,
                            textColor = textColor,
                            state = state,
                            fragment = fragment,
                            proStateObserver = observer,
                            context = context,
                        )
                    )
                } else {
                    binding.updateButtons(textColor, state, fragment, observer, context)
                }
            }

            is ExplorerState.CanBeOpened -> {
                binding.textMessage.visibility = View.VISIBLE
                binding.textMessage.setText(R.string.explorer_answer_open_message)
                binding.btnOpen.visibility = View.VISIBLE
                // CanBeOpened is the only state that enables btnOpen and gives it the active
                // background.
                binding.btnOpen.isEnabled = true
                binding.btnOpen.setBackgroundResource(R.drawable.image_explorer_answer_active_button)
                binding.btnOpen.setTextColor(textColor)
                binding.btnOpen.setText(R.string.explorer_answer_open)
                binding.btnOpen.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    bottomMargin = dpToPx(context, 48)
                }
                binding.imageLockIndicator.visibility = View.GONE
                binding.btnSave.visibility = View.GONE

                if (binding.animation.composition !== lockedComposition) {
                    binding.animation.repeatCount = -1
                    binding.animation.setComposition(lockedComposition)
                    binding.animation.playAnimation()
                }

                binding.textContent.visibility = View.GONE
            }
        }
    }
}
